/*
 * Wraps the payment history query. The caller's map and the payHistory operation name go to
 * joinRequest, the result is posted to the unified path, and the PayHistoryEntity Observable is
 * returned through startScheduler.
 */
package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.PayHistoryEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Headers;

public class PayHistoryApi extends BaseService<PayHistoryApi.PayHistoryService>{

    public Observable<PayHistoryEntity> queryPayHistory(Map body) {
        // PayHistoryPresenter subscribes to this and passes each reply to its view without
        // checking the response code.
        return startScheduler(businessClient().fetchPayHistory(this.joinRequest(body, "app.socialInsurance.queryPayHistory")));
    }

    interface PayHistoryService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<PayHistoryEntity> fetchPayHistory(@retrofit2.http.Body Map body);

    }

}
