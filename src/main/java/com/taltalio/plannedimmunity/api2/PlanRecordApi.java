package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.VaccinationRecordEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Client for age-based plan records and their update. Both method strings and result types are the
 * same as in VaccinationPlanApi, so the two clients make identical requests and should be changed
 * together.
 */
public class PlanRecordApi extends ApiBaseClient<PlanRecordApi.PlanRecordApiService>{
    interface PlanRecordApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        z<VaccinationRecordEntity> listVaccinationPlanByAge(@Body Map map);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> updateVaccinationPlan(@Body Map map);
    }

    public z<VaccinationRecordEntity> listVaccinationPlanByAge(Map map){
        return startScheduler(businessClient().listVaccinationPlanByAge(joinRequest(map, "app.vaccination.plan.listVaccinationPlanByAge")));
    }

    /**
     * The update yields only a BaseTokenEntity.
     */
    public z<BaseTokenEntity> updateVaccinationPlan(Map map){
        return startScheduler(businessClient().updateVaccinationPlan(joinRequest(map, "app.vaccination.plan.updateVaccinationPlan")));
    }
}
