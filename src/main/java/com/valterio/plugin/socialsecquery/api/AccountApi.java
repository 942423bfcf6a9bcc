/*
 * Defines one Retrofit POST for the account query. queryAccount builds the request body with
 * joinRequest from the caller's map and a fixed operation name, then returns the Observable
 * wrapped by startScheduler.
 */
package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.AccountEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Headers;

public class AccountApi extends BaseService<AccountApi.AccountService>{

    /**
     * AccountPresenter is the caller shown here, and it subscribes to the returned Observable.
     */
    public Observable<AccountEntity> queryAccount(Map body) {
        return startScheduler(businessClient().fetchAccount(this.joinRequest(body, "app.socialInsurance.queryAccount")));
    }

    interface AccountService {

        /**
         * Retrofit sends these fixed header values unchanged on every fetchAccount call.
         */
        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<AccountEntity> fetchAccount(@retrofit2.http.Body Map body);

    }

}
