/*
 * Fetches the family account list through the shared unified endpoint and parses the reply as
 * FamilyAccountListEntity.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.FamilyAccountListEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 家庭账户
 */

public class FamilyAccountClient extends ApiBaseClient<FamilyAccountClient.FamilyAccountService> {

    interface FamilyAccountService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<FamilyAccountListEntity> getFamilyAccountList(@Body Map params);

    }

    /**
     * Uses app.vaccination.register.findRegisterList, the same business name BabyListClient sends,
     * so the two calls differ here only in the type the reply is parsed into.
     */
    public Observable<FamilyAccountListEntity> getFamilyAccountList(Map map) {
        return startScheduler(businessClient().getFamilyAccountList(joinRequest(map, "app.vaccination.register.findRegisterList")));
    }
}
