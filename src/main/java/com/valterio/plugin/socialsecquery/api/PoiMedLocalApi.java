/*
 * Wraps the PoiMedLocal query. joinRequest combines the caller's map with the queryPoiMedLocal
 * operation name into the POST body, and startScheduler wraps the Observable of PoiMedLocalEntity.
 */
package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Headers;

public class PoiMedLocalApi extends BaseService<PoiMedLocalApi.PoiMedLocalService>{

    public Observable<PoiMedLocalEntity> queryPoiMedLocal(Map body) {
        // Three presenter methods in this package call this: PoiMedLocalPresenter.loadPoiMedLocal,
        // PoiMedLocalDetailPresenter.loadPoiMedLocalDetail and PoiMedLocalDetailPresenter.query.
        return startScheduler(businessClient().fetchPoiMedLocal(this.joinRequest(body, "app.socialInsurance.queryPoiMedLocal")));
    }

    interface PoiMedLocalService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<PoiMedLocalEntity> fetchPoiMedLocal(@retrofit2.http.Body Map body);

    }

}
