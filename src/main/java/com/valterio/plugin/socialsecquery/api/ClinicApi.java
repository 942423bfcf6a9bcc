/*
 * Sends the clinic query to the same unified endpoint that the other services in this package use,
 * and parses the reply as a ClinicEntity. The body is whatever joinRequest builds from the
 * caller's map and the clinic operation name.
 */
package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.ClinicEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Headers;

public class ClinicApi extends BaseService<ClinicApi.ClinicService>{

    public Observable<ClinicEntity> queryClinic(Map body) {
        // ClinicPresenter and ClinicDetailPresenter both call this method, passing their map
        // through without changes.
        return startScheduler(businessClient().fetchClinic(this.joinRequest(body, "app.socialInsurance.queryClinic")));
    }

    interface ClinicService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<ClinicEntity> fetchClinic(@retrofit2.http.Body Map body);

    }

}
