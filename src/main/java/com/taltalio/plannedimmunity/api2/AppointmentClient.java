/*
 * Sends an appointment request. The caller's map is completed by joinRequest with the business
 * name app.vaccination.appoint and posted as the body to the shared unified endpoint.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 预约
 */

public class AppointmentClient extends ApiBaseClient<AppointmentClient.AppointmentService> {

    interface AppointmentService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<ReservationDetailEntity> makeAppointment(@Body Map params);
    }

    /**
     * The reply is parsed as ReservationDetailEntity. VaccinationPlanClient.createAppointment
     * sends this same business name with the same reply type.
     */
    public Observable<ReservationDetailEntity> makeAppointment(Map map) {
        return startScheduler(businessClient().makeAppointment(joinRequest(map, "app.vaccination.appoint")));
    }
}
