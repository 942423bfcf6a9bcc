/*
 * Defines the real pay query as a Retrofit POST. The body is built by joinRequest from the given
 * map and the realPay operation name, and the RealPayEntity Observable is returned through
 * startScheduler.
 */
package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.RealPayEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Headers;

public class RealPayApi extends BaseService<RealPayApi.RealPayService>{

    public Observable<RealPayEntity> queryRealPay(Map body) {
        return startScheduler(businessClient().fetchRealPay(this.joinRequest(body, "app.socialInsurance.queryRealPay")));
    }

    interface RealPayService {

        /**
         * These are the same headers and path as every sibling service, so the operation name
         * passed in queryRealPay is what selects this query.
         */
        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<RealPayEntity> fetchRealPay(@retrofit2.http.Body Map body);

    }

}
