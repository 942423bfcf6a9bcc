/*
 * Queries vaccination hospitals and area lists. Both calls post the joined map to the same unified
 * path and headers and are distinguished only by the business name passed to joinRequest.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.AreaEntity;
import com.taltalio.plannedimmunity.entity.VaccinationHospitalEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class HospitalClient extends ApiBaseClient<HospitalClient.HospitalService> {

    interface HospitalService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccinationHospitalEntity> listVaccinationHospital(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<AreaEntity> getAreaList(@Body Map params);
    }

    /**
     * The only keys sent are those the caller put in the map plus whatever joinRequest adds.
     * Nothing hospital-specific is added here.
     */
    public Observable<VaccinationHospitalEntity> listVaccinationHospital(Map map) {
        return startScheduler(businessClient().listVaccinationHospital(joinRequest(map, "app.vaccination.hospital.listVaccinationHospital")));
    }

    public Observable<AreaEntity> getAreaList(Map map) {
        // This is the only business name in the package that starts with admin rather than app or
        // common.
        return startScheduler(businessClient().getAreaList(joinRequest(map, "admin.hospital.arealist")));
    }
}
