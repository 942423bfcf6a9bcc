package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.ReservationListEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

public class VaccinationRecordListClient extends ApiBaseClient<VaccinationRecordListClient.VaccinationRecordListService> {

    interface VaccinationRecordListService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<ReservationListEntity> listVaccinationRecord(@a_2 Map params);
    }

    /**
     * Duplicates VaccinationRecordClient.listVaccinationRecord exactly, in bizName, path, headers
     * and result type; a change here should be made in both.
     */
    public z<ReservationListEntity> listVaccinationRecord(Map map) {
        return startScheduler(businessClient().listVaccinationRecord(joinRequest(map, "app.vaccination.record.listVaccinationRecord")));
    }
}
