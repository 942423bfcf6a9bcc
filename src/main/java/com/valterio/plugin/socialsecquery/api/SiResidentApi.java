/*
 * Wraps one POST whose reply is parsed as a SiResidentEntity. The body is built by joinRequest
 * from the caller's map and an operation name.
 */
package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.SiResidentEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Headers;

public class SiResidentApi extends BaseService<SiResidentApi.SiResidentService>{

    public Observable<SiResidentEntity> querySiResident(Map body) {
        // The operation string is getSIResident with a get prefix, although the Java method is
        // named querySiResident. Keep the exact string when editing.
        return startScheduler(businessClient().fetchSiResident(this.joinRequest(body, "app.socialInsurance.getSIResident")));
    }

    interface SiResidentService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @POST("ism/app/unifyapi")
        Observable<SiResidentEntity> fetchSiResident(@retrofit2.http.Body Map body);

    }

}
