/*
 * Reads schedule data as two calls, dates and periods, that post to one shared path. Each public
 * method passes the caller's map and its own method string to joinRequest, sends the result
 * through the businessClient service, and returns the call wrapped by startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.ScheduleDateEntity;
import com.taltalio.plannedimmunity.entity.SchedulePeriodEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class ScheduleApi extends ApiBaseClient<ScheduleApi.ScheduleApiService>{
    /**
     * Both calls use identical headers and path; the response type decides whether the body is
     * read as ScheduleDateEntity or SchedulePeriodEntity.
     */
    interface ScheduleApiService{
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<ScheduleDateEntity> listScheduleDate(@Body Map map);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<SchedulePeriodEntity> listSchedulePeriod(@Body Map map);
    }

    /**
     * The Observable from Retrofit's RxJava adapter issues the request only when subscribed, and
     * again on each new subscription.
     */
    public Observable<ScheduleDateEntity> listScheduleDate(Map map){
        return startScheduler(businessClient().listScheduleDate(joinRequest(map, "app.vaccination.schedule.listScheduleDate")));
    }

    public Observable<SchedulePeriodEntity> listSchedulePeriod(Map map){
        return startScheduler(businessClient().listSchedulePeriod(joinRequest(map, "app.vaccination.schedule.listSchedulePeriod")));
    }
}
