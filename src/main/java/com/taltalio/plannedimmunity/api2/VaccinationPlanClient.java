package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.NoticeEntity;
import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

/**
 * 接种计划
 */

public class VaccinationPlanClient extends ApiBaseClient<VaccinationPlanClient.VaccinationPlanService> {

    /**
     * All four calls share one path and header set; only the bizName given to joinRequest differs.
     */
    interface VaccinationPlanService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<VaccinationPlanEntity2> queryPlan(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<VaccinationPlanEntity> listVaccineProcedureByAge(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<ReservationDetailEntity> createAppointment(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<NoticeEntity> getHospitalNotice(@a_2 Map params);
    }

    /**
     * Returns VaccinationPlanEntity2. VaccinationHomeClient.queryPlanList uses this bizName with a
     * .list suffix and a list entity.
     */
    public z<VaccinationPlanEntity2> queryPlan(Map map) {
        return startScheduler(businessClient().queryPlan(joinRequest(map, "app.vaccination.user.queryPlan")));
    }

    /**
     * This is the only bizName here under app.vaccine rather than app.vaccination.
     */
    public z<VaccinationPlanEntity> listVaccineProcedureByAge(Map map) {
        return startScheduler(businessClient().listVaccineProcedureByAge(joinRequest(map, "app.vaccine.listVaccineProcedureByAge")));
    }

    /**
     * Shares the bizName app.vaccination.appoint with AppointmentClient.makeAppointment.
     */
    public z<ReservationDetailEntity> createAppointment(Map map) {
        return startScheduler(businessClient().createAppointment(joinRequest(map, "app.vaccination.appoint")));
    }

    public z<NoticeEntity> getHospitalNotice(Map map) {
        return startScheduler(businessClient().getHospitalNotice(joinRequest(map, "app.vaccination.hospital.notice")));
    }
}
