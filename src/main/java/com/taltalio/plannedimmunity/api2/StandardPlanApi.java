/*
 * Fetches the standard vaccination plan by passing the caller's map and a fixed method string to
 * joinRequest, posting the result through the businessClient service, and wrapping the returned
 * Observable with startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.VaccinationReferenceEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class StandardPlanApi extends ApiBaseClient<StandardPlanApi.StandardPlanApiService>{
    interface StandardPlanApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccinationReferenceEntity> listStandardVaccinationPlan(@Body Map map);
    }

    /**
     * The reply is decoded as VaccinationReferenceEntity; no other call in these files uses this
     * method string.
     */
    public Observable<VaccinationReferenceEntity> listStandardVaccinationPlan(Map map){
        return startScheduler(businessClient().listStandardVaccinationPlan(joinRequest(map, "app.vaccination.plan.listStandardVaccinationPlan")));
    }
}
