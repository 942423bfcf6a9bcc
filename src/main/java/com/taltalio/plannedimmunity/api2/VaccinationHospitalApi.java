/*
 * Lists vaccination hospitals and areas. Each public method passes the caller's map and a method
 * string to joinRequest, posts the result through the businessClient service, and wraps the
 * Observable with startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.AreaEntity;
import com.taltalio.plannedimmunity.entity.VaccinationHospitalEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class VaccinationHospitalApi extends ApiBaseClient<VaccinationHospitalApi.HospitalApiService>{
    /**
     * The area call uses the same headers and path as the hospital call; only its method string
     * and AreaEntity response type differ.
     */
    interface HospitalApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccinationHospitalEntity> listVaccinationHospital(@Body Map map);

        //获取区域列表
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<AreaEntity> listAreas(@Body Map map);
    }

    public Observable<VaccinationHospitalEntity> listVaccinationHospital(Map map){
        return startScheduler(businessClient().listVaccinationHospital(joinRequest(map, "app.vaccination.hospital.listVaccinationHospital")));
    }

    /**
     * Unlike every other method string in these files, this one starts with "admin." rather than
     * "app.", while it still goes to the same path with the same headers.
     */
    public Observable<AreaEntity> listAreas(Map map) {
        return startScheduler(businessClient().listAreas(joinRequest(map, "admin.hospital.arealist")));
    }
}
