/*
 * Posts the caller's map, joined with "portal.app.findSignFormListHistory", to the unifyapi path.
 * The result has the same SignInfoEntity type that SignSummaryModel returns, so both requests
 * share one response shape.
 */
package com.valterio.plugin.familyDoctor.mvp_m;

import com.lorvivan.ehui.http.base.BaseModel;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class SignHistoryModel extends BaseModel<SignHistoryModel.Business> {

    interface Business {
        @POST("portal-app/app/unifyapi")
        Observable<SignInfoEntity> requestSignHistory(@Body Map map);
    }

    public Observable<SignInfoEntity> requestSignHistory(Map map) {
        Observable<SignInfoEntity> retail = businessClient().requestSignHistory(joinRequest(map, "portal.app.findSignFormListHistory"));
        return startScheduler(retail);
    }
}
