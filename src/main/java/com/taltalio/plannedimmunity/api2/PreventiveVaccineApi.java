/*
 * Lists hospital vaccines for one request by passing the caller's map and a fixed method string to
 * joinRequest, then posting through the businessClient service, with the Observable wrapped by
 * startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.VaccineEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class PreventiveVaccineApi extends ApiBaseClient<PreventiveVaccineApi.PreventiveVaccineApiService>{
    interface PreventiveVaccineApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccineEntity> listPreventiveHospitalVaccine(@Body Map map);
    }

    /**
     * Uses the same method string as VaccineApi.listPreventiveHospitalVaccine and decodes into the
     * same VaccineEntity type.
     */
    public Observable<VaccineEntity> listPreventiveHospitalVaccine(Map map){
        return startScheduler(businessClient().listPreventiveHospitalVaccine(joinRequest(map, "app.vaccine.listPreventiveHospitalVaccine")));
    }
}
