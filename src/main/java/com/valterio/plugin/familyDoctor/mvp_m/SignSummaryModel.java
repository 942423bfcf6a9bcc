/*
 * Fetches a SignInfoEntity by posting the caller's map, joined with "portal.app.findSignFormList",
 * to unifyapi. SignSummaryPresenter then checks its param field before using it.
 */
package com.valterio.plugin.familyDoctor.mvp_m;

import com.lorvivan.ehui.http.base.BaseModel;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class SignSummaryModel extends BaseModel<SignSummaryModel.Business> {

    interface Business {
        @POST("portal-app/app/unifyapi")
        Observable<SignInfoEntity> requestSignSummary(@Body Map map);
    }

    public Observable<SignInfoEntity> requestSignSummary(Map map) {
        Observable<SignInfoEntity> retail = businessClient().requestSignSummary(joinRequest(map, "portal.app.findSignFormList"));
        return startScheduler(retail);
    }
}
