/*
 * Loads the user's plans and pending reminder messages, registers the device, and updates a
 * message's status. Each public method joins the caller's params with one method constant and
 * calls the interface through businessClient. It returns whatever Observable startScheduler makes
 * of that call. Calls whose reply needs no typed param share the generic post endpoint.
 */
package com.valterio.plugin.medicineRemind.api;

import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.medicineRemind.constants.ServiceConstants;
import com.valterio.plugin.medicineRemind.entity.DrugPlanEntity;
import com.valterio.plugin.medicineRemind.entity.DrugPushEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Plans, device registration and reminder messages. Every call posts to the module's service path
 * (base URL from the "medicineRemind" module setting); the method name joined into the body tells
 * them apart.
 */
public class ReminderApi extends BaseService<ReminderApi.ReminderService> {

    public Observable<DrugPlanEntity> getPlans(Map params) {
        return startScheduler(businessClient().getPlans(joinRequest(params, ServiceConstants.loadPlansMethod)));
    }

    /**
     * Shares post with updateMessageStatus: both replies are a bare BaseEntity, so the joined
     * deviceOn method constant alone tells the two requests apart.
     */
    public Observable<BaseEntity> registerDevice(Map params) {
        return startScheduler(businessClient().post(joinRequest(params, ServiceConstants.deviceOnMethod)));
    }

    public Observable<DrugPushEntity> getPushMessages(Map params) {
        return startScheduler(businessClient().getPushMessages(joinRequest(params, ServiceConstants.loadMsgMethod)));
    }

    public Observable<BaseEntity> updateMessageStatus(Map params) {
        return startScheduler(businessClient().post(joinRequest(params, ServiceConstants.doProcessMsgMethod)));
    }

    interface ReminderService {
        @Headers({"baseUrl: medicineRemind", "appId: medicineRemind", "secret: medicineRemind"})
        @POST(ServiceConstants.servicePath)
        Observable<DrugPlanEntity> getPlans(@Body Map body);

        @Headers({"baseUrl: medicineRemind", "appId: medicineRemind", "secret: medicineRemind"})
        @POST(ServiceConstants.servicePath)
        Observable<DrugPushEntity> getPushMessages(@Body Map body);

        /**
         * Generic endpoint for any request whose reply is a bare BaseEntity; a reply that carries
         * a param to read needs its own typed method like getPlans.
         */
        @Headers({"baseUrl: medicineRemind", "appId: medicineRemind", "secret: medicineRemind"})
        @POST(ServiceConstants.servicePath)
        Observable<BaseEntity> post(@Body Map body);
    }
}
