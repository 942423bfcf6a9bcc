/*
 * Requests a SignProtocolEntity: the caller's map and the operation name
 * "portal.app.findAgreeMent" go through joinRequest to the shared unifyapi POST path. The
 * Observable is returned through startScheduler, still unsubscribed.
 */
package com.valterio.plugin.familyDoctor.mvp_m;

import com.lorvivan.ehui.http.base.BaseModel;
import com.valterio.plugin.familyDoctor.entity.SignProtocolEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class SignProtocolModel extends BaseModel<SignProtocolModel.Business> {

    interface Business {
        @POST("portal-app/app/unifyapi")
        Observable<SignProtocolEntity> requestSignProtocol(@Body Map map);
    }

    public Observable<SignProtocolEntity> requestSignProtocol(Map map) {
        Observable<SignProtocolEntity> retail = businessClient().requestSignProtocol(joinRequest(map, "portal.app.findAgreeMent"));
        return startScheduler(retail);
    }
}
