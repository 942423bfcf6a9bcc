/*
 * Reads the age-based vaccination plan and sends plan updates. Each public method passes the
 * caller's map and a fixed method string to joinRequest, posts the result through the
 * businessClient service, and wraps the Observable with startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.VaccinationRecordEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class PlanRecordApi extends ApiBaseClient<PlanRecordApi.PlanRecordApiService>{
    interface PlanRecordApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccinationRecordEntity> listVaccinationPlanByAge(@Body Map map);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> updateVaccinationPlan(@Body Map map);
    }

    /**
     * Uses the same method string and response type as
     * VaccinationPlanApi.listVaccinationPlanByAge, so a change to one should be mirrored in the
     * other.
     */
    public Observable<VaccinationRecordEntity> listVaccinationPlanByAge(Map map){
        return startScheduler(businessClient().listVaccinationPlanByAge(joinRequest(map, "app.vaccination.plan.listVaccinationPlanByAge")));
    }

    /**
     * Matches VaccinationPlanApi.updateVaccinationPlan in both method string and response type, so
     * the two must be kept in step.
     */
    public Observable<BaseTokenEntity> updateVaccinationPlan(Map map){
        return startScheduler(businessClient().updateVaccinationPlan(joinRequest(map, "app.vaccination.plan.updateVaccinationPlan")));
    }
}
