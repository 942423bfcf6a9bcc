/*
 * Drives a reservation record through its later steps: fetching its details, calling the queue,
 * cancelling, signing in, vaccinating, watching and completing. All seven calls post to the same
 * unified path with the same static headers, and the business name passed to joinRequest is what
 * separates them. Only getRecordInfo and call return specific types; the other five return
 * BaseTokenEntity. Nothing in this class enforces an order among these steps, so callers must
 * sequence them themselves.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.QueueEntity;
import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 预约
 */

public class ReservationClient extends ApiBaseClient<ReservationClient.ReservationService> {

    interface ReservationService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<ReservationDetailEntity> getRecordInfo(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<QueueEntity> call(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> cancel(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> signIn(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> vaccinate(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> watch(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> complete(@Body Map params);
    }

    public Observable<ReservationDetailEntity> getRecordInfo(Map map) {
        // Uses the record namespace, app.vaccination.record.queryRecordInfo, while the calls below
        // use shorter app.vaccination names.
        return startScheduler(businessClient().getRecordInfo(joinRequest(map, "app.vaccination.record.queryRecordInfo")));
    }

    public Observable<QueueEntity> call(Map map) {
        // The only call in the package that returns QueueEntity.
        return startScheduler(businessClient().call(joinRequest(map, "app.vaccination.call")));
    }

    public Observable<BaseTokenEntity> cancel(Map map) {
        return startScheduler(businessClient().cancel(joinRequest(map, "app.vaccination.cancel")));
    }

    public Observable<BaseTokenEntity> signIn(Map map) {
        // This business name has an extra app segment that its sibling calls lack.
        return startScheduler(businessClient().signIn(joinRequest(map, "app.vaccination.app.signIn")));
    }

    public Observable<BaseTokenEntity> vaccinate(Map map) {
        // The method name and business name differ here: vaccinate sends
        // app.vaccination.vaccination.
        return startScheduler(businessClient().vaccinate(joinRequest(map, "app.vaccination.vaccination")));
    }

    public Observable<BaseTokenEntity> watch(Map map) {
        return startScheduler(businessClient().watch(joinRequest(map, "app.vaccination.watch")));
    }

    public Observable<BaseTokenEntity> complete(Map map) {
        return startScheduler(businessClient().complete(joinRequest(map, "app.vaccination.complete")));
    }
}
