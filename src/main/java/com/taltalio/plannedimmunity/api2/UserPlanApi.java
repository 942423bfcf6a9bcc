/*
 * Covers the user-plan calls: listing registration vaccines, setting a plan and updating it. Each
 * public method passes the caller's map and its own method string to joinRequest, posts the result
 * to the shared path through the businessClient service, and returns the call wrapped by
 * startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.VaccineWithAgeEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class UserPlanApi extends ApiBaseClient<UserPlanApi.UserPlanApiService>{
    /**
     * All three calls share one header set and path, and the two write calls both decode into
     * BaseTokenEntity.
     */
    interface UserPlanApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccineWithAgeEntity> listVaccinesForRegister(@Body Map map);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> setPlan(@Body Map map);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> updatePlan(@Body Map map);
    }

    /**
     * Sends the same method string as RegisterVaccineApi.listVaccinesForRegister.
     */
    public Observable<VaccineWithAgeEntity> listVaccinesForRegister(Map map){
        return startScheduler(businessClient().listVaccinesForRegister(joinRequest(map, "app.vaccination.query.vaccines.forRegister")));
    }

    /**
     * setPlan and updatePlan differ only in their method string, so passing the wrong one silently
     * sends the other operation.
     */
    public Observable<BaseTokenEntity> setPlan(Map map){
        return startScheduler(businessClient().setPlan(joinRequest(map, "app.vaccination.user.setPlan")));
    }

    public Observable<BaseTokenEntity> updatePlan(Map map){
        return startScheduler(businessClient().updatePlan(joinRequest(map, "app.vaccination.user.updatePlan")));
    }
}
