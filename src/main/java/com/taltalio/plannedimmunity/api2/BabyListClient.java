/*
 * Fetches the registered baby list by posting the joined map, with business name
 * app.vaccination.register.findRegisterList, to the shared unified endpoint.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BabyListEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 宝宝列表
 */

public class BabyListClient extends ApiBaseClient<BabyListClient.BabyListService> {

    interface BabyListService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BabyListEntity> getBabyList(@Body Map params);
    }

    /**
     * FamilyAccountClient posts this same business name but parses the reply as
     * FamilyAccountListEntity instead of BabyListEntity.
     */
    public Observable<BabyListEntity> getBabyList(Map map) {
        return startScheduler(businessClient().getBabyList(joinRequest(map, "app.vaccination.register.findRegisterList")));
    }
}
