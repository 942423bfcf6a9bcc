package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.AreaEntity;
import com.taltalio.plannedimmunity.entity.VaccinationHospitalEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

public class HospitalClient extends ApiBaseClient<HospitalClient.HospitalService> {

    interface HospitalService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<VaccinationHospitalEntity> listVaccinationHospital(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<AreaEntity> getAreaList(@a_2 Map params);
    }

    /**
     * Same path and header set as getAreaList; only the bizName and result type differ.
     */
    public z<VaccinationHospitalEntity> listVaccinationHospital(Map map) {
        return startScheduler(businessClient().listVaccinationHospital(joinRequest(map, "app.vaccination.hospital.listVaccinationHospital")));
    }

    /**
     * This is the only bizName in these clients under admin. rather than app. or common.
     */
    public z<AreaEntity> getAreaList(Map map) {
        return startScheduler(businessClient().getAreaList(joinRequest(map, "admin.hospital.arealist")));
    }
}
