package com.valterio.plugin.socialsecquery.api;

import com.lorvivan.ehui.http.base.BaseService;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;

import io.reactivex.z;

import java.util.Map;

import retrofit2.b.o;
import retrofit2.http.Headers;

public class PoiMedLocalApi extends BaseService<PoiMedLocalApi.PoiMedLocalService>{

    /**
     * Shared by PoiMedLocalPresenter and PoiMedLocalDetailPresenter. Both send through here and
     * differ only in the body map they pass.
     */
    public z<PoiMedLocalEntity> queryPoiMedLocal(Map body) {
        return startScheduler(businessClient().fetchPoiMedLocal(this.joinRequest(body, "app.socialInsurance.queryPoiMedLocal")));
    }

    interface PoiMedLocalService {

        @Headers({"baseUrl: socialsecquery", "appId: socialsecquery", "secret: socialsecquery", "sessionId: socialsecquery"})
        @o(a = "ism/app/unifyapi")
        z<PoiMedLocalEntity> fetchPoiMedLocal(@retrofit2.b.a_2 Map body);

    }

}
