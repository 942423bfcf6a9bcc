/*
 * Gathers the calls behind the vaccination home screen: exchanging an auth code for a token,
 * loading registrations, listing records, querying the plan list, checking the blacklist and
 * reading the last record. Every call posts the caller's map, completed by joinRequest with its
 * business name, to the one unified path with the same static headers. Each reply is parsed into
 * its own entity type. The token call is the only one in the package under the common namespace;
 * the rest here use app.vaccination.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BabyListHomePageEntity;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.LastRecordEntity;
import com.taltalio.plannedimmunity.entity.ReservationListEntity;
import com.taltalio.plannedimmunity.entity.TokenEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanListEntity2;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class VaccinationHomeClient extends ApiBaseClient<VaccinationHomeClient.VaccinationHomeService> {

    interface VaccinationHomeService {

        /**
         * 获取token
         *
         * @param params 请求参数
         * @return 响应
         */
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<TokenEntity> getTokenByAuthCode(@Body Map params);


        /**
         * 查询首页宝宝登记信息
         *
         * @param params 请求参数
         * @return 响应
         */
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BabyListHomePageEntity> queryRegisterIndex(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<ReservationListEntity> listVaccinationRecord(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccinationPlanListEntity2> queryPlanList(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> isInBlacklist(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<LastRecordEntity> queryLastRecord(@Body Map params);
    }

    public Observable<TokenEntity> getTokenByAuthCode(Map map) {
        // The reply is TokenEntity, not the BaseTokenEntity that isInBlacklist and the other
        // clients' change calls return.
        return startScheduler(businessClient().getTokenByAuthCode(joinRequest(map, "common.token.getTokenByAuthCode")));
    }

    public Observable<BabyListHomePageEntity> queryRegisterIndex(Map map) {
        return startScheduler(businessClient().queryRegisterIndex(joinRequest(map, "app.vaccination.register.queryRegisterIndex")));
    }

    public Observable<ReservationListEntity> listVaccinationRecord(Map map) {
        // Sends the same business name and parses the same ReservationListEntity as
        // VaccinationRecordClient and VaccinationRecordListClient.
        return startScheduler(businessClient().listVaccinationRecord(joinRequest(map, "app.vaccination.record.listVaccinationRecord")));
    }

    public Observable<VaccinationPlanListEntity2> queryPlanList(Map map) {
        // Uses app.vaccination.user.queryPlan.list and returns VaccinationPlanListEntity2.
        // VaccinationPlanClient.queryPlan sends the name without .list and returns
        // VaccinationPlanEntity2.
        return startScheduler(businessClient().queryPlanList(joinRequest(map, "app.vaccination.user.queryPlan.list")));
    }

    public Observable<BaseTokenEntity> isInBlacklist(Map map) {
        // The blacklist check is typed as BaseTokenEntity, the same reply type as this package's
        // add, delete and cancel calls.
        return startScheduler(businessClient().isInBlacklist(joinRequest(map, "app.vaccination.register.isInBlacklist")));
    }

    public Observable<LastRecordEntity> queryLastRecord(Map map) {
        // This business name sits under query, not under record as listVaccinationRecord's does.
        return startScheduler(businessClient().queryLastRecord(joinRequest(map, "app.vaccination.query.lastRecord")));
    }
}
