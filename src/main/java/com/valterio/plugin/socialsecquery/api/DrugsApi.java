/*
 * Wraps the drugs query. joinRequest builds the POST body from the given map and the drugs
 * operation name, and startScheduler wraps the resulting Observable.
 */
package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.DrugsEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Headers;

public class DrugsApi extends BaseService<DrugsApi.DrugsService>{

    public Observable<DrugsEntity> queryDrugs(Map body) {
        // DrugsPresenter and DrugsDetailPresenter both use this method. The caller fills the map,
        // and this method supplies only the operation name.
        return startScheduler(businessClient().fetchDrugs(this.joinRequest(body, "app.socialInsurance.queryDrugs")));
    }

    interface DrugsService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<DrugsEntity> fetchDrugs(@retrofit2.http.Body Map body);

    }

}
