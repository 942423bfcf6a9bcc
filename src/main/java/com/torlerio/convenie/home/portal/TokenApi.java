/*
 * Fetches tokens and module configuration through BaseHttpModel. Each method passes the caller's
 * map and a method name to joinRequest, posts the result to the shared unified path and returns
 * the Observable produced by startScheduler, typed to the matching entity.
 */
package com.torlerio.convenie.home.portal;

import com.torlerio.convenie.base.bean.PeacefulDoctorTokenResponseEntity;
import com.torlerio.convenie.mine.bean.ModuleConfigEntity;
import com.torlerio.convenie.mine.bean.PlannedImmunityTokenEntity;
import com.lorvivan.ehui.http.base.BaseHttpModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class TokenApi extends BaseHttpModel<TokenApi.TokenService> {

    /**
     * All three calls share one path, and the method-name strings in the public methods below are
     * what distinguish them.
     */
    interface TokenService {

        @POST("/portal-app/app/unifyapi")
        Observable<PeacefulDoctorTokenResponseEntity> fetchPeacefulDoctorToken(@Body Map param);

        @POST("/portal-app/app/unifyapi")
        Observable<PlannedImmunityTokenEntity> fetchVaccinationToken(@Body Map param);

        @POST("/portal-app/app/unifyapi")
        Observable<ModuleConfigEntity> queryModuleConfig(@Body Map param);
    }

    public Observable<PeacefulDoctorTokenResponseEntity> fetchPeacefulDoctorToken(Map param) {
        return startScheduler(businessClient().fetchPeacefulDoctorToken(joinRequest(param, "portal.app.peacefuldoctor.token")));
    }

    public Observable<PlannedImmunityTokenEntity> fetchVaccinationToken(Map param) {
        return startScheduler(businessClient().fetchVaccinationToken(joinRequest(param, "portal.app.vaccination.token")));
    }

    public Observable<ModuleConfigEntity> queryModuleConfig(Map param) {
        return startScheduler(businessClient().queryModuleConfig(joinRequest(param, "portal.app.queryModuleConfig")));
    }
}
