package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.QueueEntity;
import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

/**
 * 预约
 */

public class ReservationClient extends ApiBaseClient<ReservationClient.ReservationService> {

    /**
     * Each call sends the caller's map through joinRequest only. The lookup returns
     * ReservationDetailEntity, and the other calls return QueueEntity or BaseTokenEntity.
     */
    interface ReservationService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<ReservationDetailEntity> getRecordInfo(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<QueueEntity> call(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> cancel(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> signIn(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> vaccinate(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> watch(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> complete(@a_2 Map params);
    }

    public z<ReservationDetailEntity> getRecordInfo(Map map) {
        return startScheduler(businessClient().getRecordInfo(joinRequest(map, "app.vaccination.record.queryRecordInfo")));
    }

    /**
     * Returns QueueEntity, unlike the other state-changing calls here, which return
     * BaseTokenEntity.
     */
    public z<QueueEntity> call(Map map) {
        return startScheduler(businessClient().call(joinRequest(map, "app.vaccination.call")));
    }

    public z<BaseTokenEntity> cancel(Map map) {
        return startScheduler(businessClient().cancel(joinRequest(map, "app.vaccination.cancel")));
    }

    /**
     * This bizName carries an extra app segment, app.vaccination.app.signIn, that the sibling
     * calls lack.
     */
    public z<BaseTokenEntity> signIn(Map map) {
        return startScheduler(businessClient().signIn(joinRequest(map, "app.vaccination.app.signIn")));
    }

    /**
     * The bizName is app.vaccination.vaccination; the method name vaccinate does not appear in it.
     */
    public z<BaseTokenEntity> vaccinate(Map map) {
        return startScheduler(businessClient().vaccinate(joinRequest(map, "app.vaccination.vaccination")));
    }

    public z<BaseTokenEntity> watch(Map map) {
        return startScheduler(businessClient().watch(joinRequest(map, "app.vaccination.watch")));
    }

    public z<BaseTokenEntity> complete(Map map) {
        return startScheduler(businessClient().complete(joinRequest(map, "app.vaccination.complete")));
    }
}
