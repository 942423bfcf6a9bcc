package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.FamilyAccountListEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

/**
 * 家庭账户
 */

public class FamilyAccountClient extends ApiBaseClient<FamilyAccountClient.FamilyAccountService> {

    interface FamilyAccountService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<FamilyAccountListEntity> getFamilyAccountList(@a_2 Map params);

    }

    /**
     * Reuses the findRegisterList bizName of BabyListClient; the same kind of reply is read here
     * as FamilyAccountListEntity.
     */
    public z<FamilyAccountListEntity> getFamilyAccountList(Map map) {
        return startScheduler(businessClient().getFamilyAccountList(joinRequest(map, "app.vaccination.register.findRegisterList")));
    }
}
