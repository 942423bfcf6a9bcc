package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.ReservationListEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

public class VaccinationRecordClient extends ApiBaseClient<VaccinationRecordClient.VaccinationRecordService> {

    interface VaccinationRecordService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<ReservationListEntity> listVaccinationRecord(@a_2 Map params);
    }

    /**
     * Identical bizName and result type to VaccinationRecordListClient and
     * VaccinationHomeClient.listVaccinationRecord; a change here should be made in all three.
     */
    public z<ReservationListEntity> listVaccinationRecord(Map map) {
        return startScheduler(businessClient().listVaccinationRecord(joinRequest(map, "app.vaccination.record.listVaccinationRecord")));
    }
}
