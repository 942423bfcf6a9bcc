/*
 * Lists vaccination records through the shared unified endpoint under business name
 * app.vaccination.record.listVaccinationRecord, parsing each reply as ReservationListEntity.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.ReservationListEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class VaccinationRecordListClient extends ApiBaseClient<VaccinationRecordListClient.VaccinationRecordListService> {

    interface VaccinationRecordListService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<ReservationListEntity> listVaccinationRecord(@Body Map params);
    }

    /**
     * Both this and VaccinationRecordClient pass the same business name to the same inherited
     * joinRequest and read the reply as ReservationListEntity.
     */
    public Observable<ReservationListEntity> listVaccinationRecord(Map map) {
        return startScheduler(businessClient().listVaccinationRecord(joinRequest(map, "app.vaccination.record.listVaccinationRecord")));
    }
}
