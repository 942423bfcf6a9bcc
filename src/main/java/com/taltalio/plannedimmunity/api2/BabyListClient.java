package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BabyListEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

/**
 * 宝宝列表
 */

public class BabyListClient extends ApiBaseClient<BabyListClient.BabyListService> {

    interface BabyListService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BabyListEntity> getBabyList(@a_2 Map params);
    }

    /**
     * FamilyAccountClient.getFamilyAccountList sends this same bizName but reads the reply as
     * FamilyAccountListEntity instead.
     */
    public z<BabyListEntity> getBabyList(Map map) {
        return startScheduler(businessClient().getBabyList(joinRequest(map, "app.vaccination.register.findRegisterList")));
    }
}
