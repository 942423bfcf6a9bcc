/*
 * Fetches the vaccines offered at registration by passing the caller's map and a fixed method
 * string to joinRequest, then posting it through the businessClient service, with startScheduler
 * wrapping the Observable.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.VaccineWithAgeEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class RegisterVaccineApi extends ApiBaseClient<RegisterVaccineApi.RegisterVaccineApiService>{
    interface RegisterVaccineApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccineWithAgeEntity> listVaccinesForRegister(@Body Map map);
    }

    /**
     * UserPlanApi.listVaccinesForRegister sends this same method string and expects the same
     * response type.
     */
    public Observable<VaccineWithAgeEntity> listVaccinesForRegister(Map map){
        return startScheduler(businessClient().listVaccinesForRegister(joinRequest(map, "app.vaccination.query.vaccines.forRegister")));
    }

}
