/*
 * Posts a medication plan to be saved or deleted. Both methods join the params with their own
 * method constant and post to the same service path, so the constant alone picks the operation.
 */
package com.valterio.plugin.medicineRemind.api;

import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.medicineRemind.constants.ServiceConstants;
import com.valterio.plugin.medicineRemind.entity.AddPlanEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Saving (adding or changing) and deleting a medication plan.
 */
public class PlanApi extends BaseService<PlanApi.PlanService> {

    public Observable<AddPlanEntity> savePlan(Map params) {
        return startScheduler(businessClient().savePlan(joinRequest(params, ServiceConstants.savePlanMethod)));
    }

    public Observable<BaseEntity> deletePlan(Map params) {
        return startScheduler(businessClient().deletePlan(joinRequest(params, ServiceConstants.deletePlanMethod)));
    }

    /**
     * Both endpoints share the path and headers; the reply type is the only difference between the
     * two interface methods.
     */
    interface PlanService {
        @Headers({"baseUrl: medicineRemind", "appId: medicineRemind", "secret: medicineRemind"})
        @POST(ServiceConstants.servicePath)
        Observable<AddPlanEntity> savePlan(@Body Map body);

        @Headers({"baseUrl: medicineRemind", "appId: medicineRemind", "secret: medicineRemind"})
        @POST(ServiceConstants.servicePath)
        Observable<BaseEntity> deletePlan(@Body Map body);
    }
}
