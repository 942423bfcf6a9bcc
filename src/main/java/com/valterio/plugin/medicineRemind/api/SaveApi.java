/*
 * Posts a dose confirmation: the params are joined with the chgMedicineState method constant and
 * sent as the body to the module's service path, and the Observable from startScheduler is
 * returned.
 */
package com.valterio.plugin.medicineRemind.api;

import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.medicineRemind.constants.ServiceConstants;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The user's confirmation of a dose (chgMedicineState): flips one time of a drug between taken and
 * not taken.
 */
public class SaveApi extends BaseService<SaveApi.SaveService> {

    public Observable<BaseEntity> save(Map params) {
        return startScheduler(businessClient().save(joinRequest(params, ServiceConstants.chgMedicineStateMethod)));
    }

    /**
     * A single endpoint whose reply is a bare BaseEntity, so only its common fields come back.
     */
    interface SaveService {
        @Headers({"baseUrl: medicineRemind", "appId: medicineRemind", "secret: medicineRemind"})
        @POST(ServiceConstants.servicePath)
        Observable<BaseEntity> save(@Body Map body);
    }
}
