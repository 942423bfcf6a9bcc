/*
 * Lists vaccine procedures by age by passing the caller's map and a fixed method string to
 * joinRequest, posting the result through the businessClient service, and wrapping the Observable
 * with startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class VaccineProcedureApi extends ApiBaseClient<VaccineProcedureApi.VaccineProcedureApiService>{
    interface VaccineProcedureApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccinationPlanEntity> listVaccineProcedureByAge(@Body Map map);
    }

    /**
     * Decodes into VaccinationPlanEntity, not the VaccinationPlanEntity2 type that
     * VaccinationPlanApi.queryPlan returns.
     */
    public Observable<VaccinationPlanEntity> listVaccineProcedureByAge(Map map){
        return startScheduler(businessClient().listVaccineProcedureByAge(joinRequest(map, "app.vaccine.listVaccineProcedureByAge")));
    }
}
