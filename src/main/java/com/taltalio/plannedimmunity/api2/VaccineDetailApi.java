/*
 * Fetches standard vaccine details by passing the caller's map and a fixed method string to
 * joinRequest, posting the result through the businessClient service, and wrapping the Observable
 * with startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.VaccineDetailEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class VaccineDetailApi extends ApiBaseClient<VaccineDetailApi.VaccineDetailApiService>{
    interface VaccineDetailApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccineDetailEntity> queryStandardVaccineInfo(@Body Map map);
    }

    /**
     * The reply is decoded as VaccineDetailEntity; this method string appears in no other call in
     * these files.
     */
    public Observable<VaccineDetailEntity> queryStandardVaccineInfo(Map map){
        return startScheduler(businessClient().queryStandardVaccineInfo(joinRequest(map, "app.vaccine.queryStandardVaccineInfo")));
    }
}
