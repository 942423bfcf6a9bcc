/*
 * Issues the consume query as a Retrofit POST. The request body comes from joinRequest with the
 * caller's map and the consume operation name, and the reply is returned through startScheduler as
 * a ConsumeEntity stream.
 */
package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.ConsumeEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Headers;

public class ConsumeApi extends BaseService<ConsumeApi.ConsumeService>{

    public Observable<ConsumeEntity> queryConsume(Map body) {
        return startScheduler(businessClient().fetchConsume(this.joinRequest(body, "app.socialInsurance.queryConsume")));
    }

    interface ConsumeService {

        /**
         * The path and headers are the same as in every other service here, so only the operation
         * string and the response type tell the calls apart.
         */
        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<ConsumeEntity> fetchConsume(@retrofit2.http.Body Map body);

    }

}
