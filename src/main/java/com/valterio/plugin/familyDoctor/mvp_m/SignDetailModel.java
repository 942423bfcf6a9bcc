/*
 * Sends the "portal.app.cancelSign" operation with the caller's map through joinRequest to the
 * unifyapi POST path. The reply is read as a plain BaseEntity because no dedicated response type
 * is declared for it.
 */
package com.valterio.plugin.familyDoctor.mvp_m;

import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class SignDetailModel extends BaseModel<SignDetailModel.Business> {

    interface Business {
        @POST("portal-app/app/unifyapi")
        Observable<BaseEntity> requestCancelSign(@Body Map map);

    }

    public Observable<BaseEntity> requestCancelSign(Map map) {
        Observable<BaseEntity> retail = businessClient().requestCancelSign(joinRequest(map, "portal.app.cancelSign"));
        return startScheduler(retail);
    }
}
