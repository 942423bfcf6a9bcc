/*
 * Sends two last-record requests to one shared service path. Each public method passes the
 * caller's map and its own method string to joinRequest, sends the result through the service from
 * businessClient, and returns the call wrapped by startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.LastRecordEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class LastRecordApi extends ApiBaseClient<LastRecordApi.LastRecordApiService> {
    /**
     * The Retrofit annotations give both calls the same three static headers and the same path, so
     * only the method string given to joinRequest and the decoded response type tell them apart.
     */
    interface LastRecordApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<LastRecordEntity> queryLastRecord(@Body Map map);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> checkLastRecord(@Body Map map);
    }

    public Observable<LastRecordEntity> queryLastRecord(Map map){
        return startScheduler(businessClient().queryLastRecord(joinRequest(map, "app.vaccination.query.lastRecord")));
    }

    public Observable<BaseTokenEntity> checkLastRecord(Map map){
        return startScheduler(businessClient().checkLastRecord(joinRequest(map, "app.vaccination.check.lastRecord")));
    }

}
