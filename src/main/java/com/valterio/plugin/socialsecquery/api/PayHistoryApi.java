package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.PayHistoryEntity;

import io.reactivex.z;

import java.util.Map;

import retrofit2.b.o;
import retrofit2.http.Headers;

public class PayHistoryApi extends BaseService<PayHistoryApi.PayHistoryService>{

    /**
     * Posts to the same unifyapi path as every other API here. The method name string passed to
     * joinRequest distinguishes it.
     */
    public z<PayHistoryEntity> queryPayHistory(Map body) {
        return startScheduler(businessClient().fetchPayHistory(this.joinRequest(body, "app.socialInsurance.queryPayHistory")));
    }

    interface PayHistoryService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @o(a = "ism/app/unifyapi")
        z<PayHistoryEntity> fetchPayHistory(@retrofit2.b.a_2 Map body);

    }

}
