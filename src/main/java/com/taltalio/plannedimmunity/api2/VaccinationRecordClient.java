/*
 * Lists vaccination records by posting the joined map to the shared unified endpoint and parsing
 * the reply as ReservationListEntity.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.ReservationListEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class VaccinationRecordClient extends ApiBaseClient<VaccinationRecordClient.VaccinationRecordService> {

    interface VaccinationRecordService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<ReservationListEntity> listVaccinationRecord(@Body Map params);
    }

    /**
     * VaccinationRecordListClient and VaccinationHomeClient send this same business name with the
     * same reply type.
     */
    public Observable<ReservationListEntity> listVaccinationRecord(Map map) {
        return startScheduler(businessClient().listVaccinationRecord(joinRequest(map, "app.vaccination.record.listVaccinationRecord")));
    }
}
