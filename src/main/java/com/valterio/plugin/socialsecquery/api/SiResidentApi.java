package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.SiResidentEntity;

import io.reactivex.z;

import java.util.Map;

import retrofit2.b.o;
import retrofit2.http.Headers;

public class SiResidentApi extends BaseService<SiResidentApi.SiResidentService>{

    public z<SiResidentEntity> querySiResident(Map body) {
        // Unlike the other APIs, this method name does not follow the queryX pattern, so it cannot
        // be derived from the class name.
        return startScheduler(businessClient().fetchSiResident(this.joinRequest(body, "app.socialInsurance.getSIResident")));
    }

    interface SiResidentService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @o(a = "ism/app/unifyapi")
        z<SiResidentEntity> fetchSiResident(@retrofit2.b.a_2 Map body);

    }

}
