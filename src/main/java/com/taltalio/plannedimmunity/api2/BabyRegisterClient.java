/*
 * Wraps six calls on baby registrations: reading a registration's detail, looking a baby up by
 * code, adding, deleting or updating a registration, and setting its default hospital. All six
 * post to the same path with the same three static headers, so the business name given to
 * joinRequest is what the code here uses to tell them apart. Each public method joins the map,
 * calls the matching service method on businessClient() and returns the Observable after
 * startScheduler. The two lookups parse replies as BabyDetailEntity, and the four changes parse
 * them as BaseTokenEntity.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BabyDetailEntity;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 宝宝信息请求client
 */

public class BabyRegisterClient extends ApiBaseClient<BabyRegisterClient.BabyRegisterService> {

    interface BabyRegisterService {
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BabyDetailEntity> getRegisterDetail(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BabyDetailEntity> getBabyInfoByCode(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> addRegister(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> deleteRegister(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> updateRegister(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> setDefaultHospital(@Body Map params);
    }

    public Observable<BabyDetailEntity> getRegisterDetail(Map map) {
        return startScheduler(businessClient().getRegisterDetail(joinRequest(map, "app.vaccination.register.findRegisterDetail")));
    }

    public Observable<BabyDetailEntity> getBabyInfoByCode(Map map) {
        return startScheduler(businessClient().getBabyInfoByCode(joinRequest(map, "app.vaccination.register.getBabyInfoByCode")));
    }

    public Observable<BaseTokenEntity> addRegister(Map map) {
        return startScheduler(businessClient().addRegister(joinRequest(map, "app.vaccination.register.addRegister")));
    }

    public Observable<BaseTokenEntity> deleteRegister(Map map) {
        return startScheduler(businessClient().deleteRegister(joinRequest(map, "app.vaccination.register.deleteRegister")));
    }

    public Observable<BaseTokenEntity> updateRegister(Map map) {
        return startScheduler(businessClient().updateRegister(joinRequest(map, "app.vaccination.register.updateRegister")));
    }

    public Observable<BaseTokenEntity> setDefaultHospital(Map map) {
        // This business name sits in the register namespace, not under the hospital names that
        // HospitalClient uses.
        return startScheduler(businessClient().setDefaultHospital(joinRequest(map, "app.vaccination.register.setDefaultHospital")));
    }
}
