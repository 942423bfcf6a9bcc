package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.RealPayEntity;

import io.reactivex.z;

import java.util.Map;

import retrofit2.b.o;
import retrofit2.http.Headers;

public class RealPayApi extends BaseService<RealPayApi.RealPayService>{

    /**
     * The method name passed to joinRequest selects this query on the shared unifyapi path. The
     * headers match every other API here.
     */
    public z<RealPayEntity> queryRealPay(Map body) {
        return startScheduler(businessClient().fetchRealPay(this.joinRequest(body, "app.socialInsurance.queryRealPay")));
    }

    interface RealPayService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @o(a = "ism/app/unifyapi")
        z<RealPayEntity> fetchRealPay(@retrofit2.b.a_2 Map body);

    }

}
