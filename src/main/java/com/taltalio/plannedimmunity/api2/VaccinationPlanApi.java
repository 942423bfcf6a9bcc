/*
 * Reads the user's plan, lists the plan by age and sends plan updates. Each public method passes
 * the caller's map and its own method string to joinRequest, sends the result to the shared path
 * through the businessClient service, and returns the call wrapped by startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;
import com.taltalio.plannedimmunity.entity.VaccinationRecordEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class VaccinationPlanApi extends ApiBaseClient<VaccinationPlanApi.VaccinationPlanApiService>{
    /**
     * The two age-list and update calls repeat PlanRecordApi exactly, with the same method strings
     * and response types.
     */
    interface VaccinationPlanApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccinationPlanEntity2> queryPlan(@Body Map map);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccinationRecordEntity> listVaccinationPlanByAge(@Body Map map);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> updateVaccinationPlan(@Body Map map);
    }

    /**
     * Decodes into VaccinationPlanEntity2, a type separate from the VaccinationPlanEntity that
     * VaccineProcedureApi uses.
     */
    public Observable<VaccinationPlanEntity2> queryPlan(Map map){
        return startScheduler(businessClient().queryPlan(joinRequest(map, "app.vaccination.user.queryPlan")));
    }

    /**
     * Sends the same method string as PlanRecordApi.listVaccinationPlanByAge, and the reply is
     * read as VaccinationRecordEntity.
     */
    public Observable<VaccinationRecordEntity> listVaccinationPlanByAge(Map map){
        return startScheduler(businessClient().listVaccinationPlanByAge(joinRequest(map, "app.vaccination.plan.listVaccinationPlanByAge")));
    }

    /**
     * The reply is BaseTokenEntity, the same type that the write calls in LastRecordApi and
     * UserPlanApi use.
     */
    public Observable<BaseTokenEntity> updateVaccinationPlan(Map map){
        return startScheduler(businessClient().updateVaccinationPlan(joinRequest(map, "app.vaccination.plan.updateVaccinationPlan")));
    }
}
