/*
 * Handles the vaccination plan flow: querying the plan, listing vaccine procedures by age,
 * creating an appointment and reading a hospital's notice. Each public method completes the
 * caller's map through joinRequest with its business name, calls the matching Retrofit method on
 * businessClient() and passes the Observable to startScheduler. All four post to the same unified
 * path and headers.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.NoticeEntity;
import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 接种计划
 */

public class VaccinationPlanClient extends ApiBaseClient<VaccinationPlanClient.VaccinationPlanService> {

    interface VaccinationPlanService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccinationPlanEntity2> queryPlan(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccinationPlanEntity> listVaccineProcedureByAge(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<ReservationDetailEntity> createAppointment(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<NoticeEntity> getHospitalNotice(@Body Map params);
    }

    public Observable<VaccinationPlanEntity2> queryPlan(Map map) {
        // Sends the plain queryPlan name and parses the reply as VaccinationPlanEntity2. The .list
        // variant lives in VaccinationHomeClient.
        return startScheduler(businessClient().queryPlan(joinRequest(map, "app.vaccination.user.queryPlan")));
    }

    public Observable<VaccinationPlanEntity> listVaccineProcedureByAge(Map map) {
        // The only business name in the package under app.vaccine rather than app.vaccination.
        return startScheduler(businessClient().listVaccineProcedureByAge(joinRequest(map, "app.vaccine.listVaccineProcedureByAge")));
    }

    public Observable<ReservationDetailEntity> createAppointment(Map map) {
        // Sends app.vaccination.appoint, the same business name and ReservationDetailEntity reply
        // as AppointmentClient.makeAppointment.
        return startScheduler(businessClient().createAppointment(joinRequest(map, "app.vaccination.appoint")));
    }

    public Observable<NoticeEntity> getHospitalNotice(Map map) {
        // The hospital notice is parsed as NoticeEntity, not the MessageDetailEntity that
        // NoticeDetailClient.getNoticeDetail returns.
        return startScheduler(businessClient().getHospitalNotice(joinRequest(map, "app.vaccination.hospital.notice")));
    }
}
