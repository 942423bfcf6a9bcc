package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BabyListHomePageEntity;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.LastRecordEntity;
import com.taltalio.plannedimmunity.entity.ReservationListEntity;
import com.taltalio.plannedimmunity.entity.TokenEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanListEntity2;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

/**
 * Groups the token, registration index, record, plan, blacklist and last-record calls behind one
 * service. They all share a single path and header set.
 */
public class VaccinationHomeClient extends ApiBaseClient<VaccinationHomeClient.VaccinationHomeService> {

    interface VaccinationHomeService {

        /**
         * 获取token
         *
         * @param params 请求参数
         * @return 响应
         */
        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<TokenEntity> getTokenByAuthCode(@a_2 Map params);


        /**
         * 查询首页宝宝登记信息
         *
         * @param params 请求参数
         * @return 响应
         */
        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BabyListHomePageEntity> queryRegisterIndex(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<ReservationListEntity> listVaccinationRecord(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<VaccinationPlanListEntity2> queryPlanList(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> isInBlacklist(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<LastRecordEntity> queryLastRecord(@a_2 Map params);
    }

    /**
     * This is the only bizName here under common. rather than app.vaccination. It yields a
     * TokenEntity, unlike the BaseTokenEntity results of other calls.
     */
    public z<TokenEntity> getTokenByAuthCode(Map map) {
        return startScheduler(businessClient().getTokenByAuthCode(joinRequest(map, "common.token.getTokenByAuthCode")));
    }

    public z<BabyListHomePageEntity> queryRegisterIndex(Map map) {
        return startScheduler(businessClient().queryRegisterIndex(joinRequest(map, "app.vaccination.register.queryRegisterIndex")));
    }

    /**
     * Same bizName and result type as VaccinationRecordClient and VaccinationRecordListClient;
     * keep all three in step.
     */
    public z<ReservationListEntity> listVaccinationRecord(Map map) {
        return startScheduler(businessClient().listVaccinationRecord(joinRequest(map, "app.vaccination.record.listVaccinationRecord")));
    }

    /**
     * The bizName is queryPlan plus .list; VaccinationPlanClient.queryPlan uses the bare form and
     * a different entity.
     */
    public z<VaccinationPlanListEntity2> queryPlanList(Map map) {
        return startScheduler(businessClient().queryPlanList(joinRequest(map, "app.vaccination.user.queryPlan.list")));
    }

    /**
     * The answer comes back as a BaseTokenEntity; this method does not turn it into a boolean.
     */
    public z<BaseTokenEntity> isInBlacklist(Map map) {
        return startScheduler(businessClient().isInBlacklist(joinRequest(map, "app.vaccination.register.isInBlacklist")));
    }

    /**
     * This is the only bizName here under app.vaccination.query.
     */
    public z<LastRecordEntity> queryLastRecord(Map map) {
        return startScheduler(businessClient().queryLastRecord(joinRequest(map, "app.vaccination.query.lastRecord")));
    }
}
