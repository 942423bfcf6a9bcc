/*
 * Exposes two calls on one Retrofit service: the home page query and the user info query. Both
 * post a joinRequest-built body to the same unified path and are wrapped by startScheduler. They
 * differ only in the operation name and the entity type the reply is parsed into.
 */
package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.config.ApiConfig;
import com.valterio.plugin.socialsecquery.entity.HomePageEntity;
import com.valterio.plugin.socialsecquery.entity.UserInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Headers;

public class HomePageApi extends BaseService<HomePageApi.HomePageService>{

    public Observable<HomePageEntity> queryHomePage(Map body) {
        return startScheduler(businessClient().fetchHomePage(this.joinRequest(body, "app.socialInsurance.enterHomePage")));
    }

    //查询用户信息
    public Observable<UserInfoEntity> queryUserInfo(Map body) {
        // The operation name comes from ApiConfig.currentThirdLoginRegister rather than a literal,
        // so the request uses whatever that field holds at the moment this method runs.
        return startScheduler(businessClient().fetchUserInfo(this.joinRequest(body, ApiConfig.currentThirdLoginRegister)));
    }

    interface HomePageService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<HomePageEntity> fetchHomePage(@retrofit2.http.Body Map body);

        /**
         * This uses the same path and headers as fetchHomePage. Only the response type,
         * UserInfoEntity, differs at the Retrofit level.
         */
        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<UserInfoEntity> fetchUserInfo(@retrofit2.http.Body Map body);

    }

}
