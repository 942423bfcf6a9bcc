package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

/**
 * 预约
 */

public class AppointmentClient extends ApiBaseClient<AppointmentClient.AppointmentService> {

    interface AppointmentService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<ReservationDetailEntity> makeAppointment(@a_2 Map params);
    }

    /**
     * Uses the same bizName and result type as VaccinationPlanClient.createAppointment, so
     * changing one without the other makes the two diverge.
     */
    public z<ReservationDetailEntity> makeAppointment(Map map) {
        return startScheduler(businessClient().makeAppointment(joinRequest(map, "app.vaccination.appoint")));
    }
}
