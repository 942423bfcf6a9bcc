package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.ConsumeEntity;

import io.reactivex.z;

import java.util.Map;

import retrofit2.b.o;
import retrofit2.http.Headers;

public class ConsumeApi extends BaseService<ConsumeApi.ConsumeService>{

    /**
     * The method name string is the only difference from the other APIs here. The path and headers
     * match theirs exactly.
     */
    public z<ConsumeEntity> queryConsume(Map body) {
        return startScheduler(businessClient().fetchConsume(this.joinRequest(body, "app.socialInsurance.queryConsume")));
    }

    interface ConsumeService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @o(a = "ism/app/unifyapi")
        z<ConsumeEntity> fetchConsume(@retrofit2.b.a_2 Map body);

    }

}
