package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BabyDetailEntity;
import com.taltalio.plannedimmunity.entity.BaseTokenEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

/**
 * 宝宝信息请求client
 */

public class BabyRegisterClient extends ApiBaseClient<BabyRegisterClient.BabyRegisterService> {

    /**
     * Every method uses the same path and header values, so the bizName passed to joinRequest is
     * the only thing that tells these calls apart.
     */
    interface BabyRegisterService {
        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BabyDetailEntity> getRegisterDetail(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BabyDetailEntity> getBabyInfoByCode(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> addRegister(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> deleteRegister(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> updateRegister(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> setDefaultHospital(@a_2 Map params);
    }

    /**
     * The caller's map goes through joinRequest, which also adds ext_token and ignoreSigns, and
     * the result goes through startScheduler before it is returned.
     */
    public z<BabyDetailEntity> getRegisterDetail(Map map) {
        return startScheduler(businessClient().getRegisterDetail(joinRequest(map, "app.vaccination.register.findRegisterDetail")));
    }

    /**
     * Same request shape as getRegisterDetail and the same result type; only the bizName differs.
     */
    public z<BabyDetailEntity> getBabyInfoByCode(Map map) {
        return startScheduler(businessClient().getBabyInfoByCode(joinRequest(map, "app.vaccination.register.getBabyInfoByCode")));
    }

    /**
     * addRegister, deleteRegister, updateRegister and setDefaultHospital all return
     * BaseTokenEntity, so a wrong bizName here would still decode without error.
     */
    public z<BaseTokenEntity> addRegister(Map map) {
        return startScheduler(businessClient().addRegister(joinRequest(map, "app.vaccination.register.addRegister")));
    }

    public z<BaseTokenEntity> deleteRegister(Map map) {
        return startScheduler(businessClient().deleteRegister(joinRequest(map, "app.vaccination.register.deleteRegister")));
    }

    public z<BaseTokenEntity> updateRegister(Map map) {
        return startScheduler(businessClient().updateRegister(joinRequest(map, "app.vaccination.register.updateRegister")));
    }

    public z<BaseTokenEntity> setDefaultHospital(Map map) {
        return startScheduler(businessClient().setDefaultHospital(joinRequest(map, "app.vaccination.register.setDefaultHospital")));
    }
}
