/*
 * Posts the pay info query to the unified endpoint. The body comes from joinRequest with the
 * caller's map and the payInfo operation name, and the reply is parsed as a PayInfoEntity.
 */
package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.PayInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Headers;

public class PayInfoApi extends BaseService<PayInfoApi.PayInfoService>{

    public Observable<PayInfoEntity> queryPayInfo(Map body) {
        // PayInfoPresenter is the caller shown here. It forwards each entity it receives straight
        // to its view.
        return startScheduler(businessClient().fetchPayInfo(this.joinRequest(body, "app.socialInsurance.queryPayInfo")));
    }

    interface PayInfoService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<PayInfoEntity> fetchPayInfo(@retrofit2.http.Body Map body);

    }

}
