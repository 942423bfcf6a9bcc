/*
 * Sends the portal initialization request. The caller's map is joined with SDK_EXT_INIT_METHOD
 * through joinRequest and posted to the shared API_PATH with the APP_NAME headers. The reply,
 * parsed as PortalInitResponseEntity, comes back as an Observable after startScheduler.
 */
package com.valterio.healthcard.cardlib.api;

import com.lorvivan.ehui.http.base.BaseApi;
import com.valterio.healthcard.cardlib.constants.ApiConstants;
import com.valterio.healthcard.cardlib.entity.PortalInitResponseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 初始化服务
 */

public class PortalInitApi extends BaseApi<PortalInitApi.PortalInitService> {

    interface PortalInitService {
        @Headers({"baseUrl: " + ApiConstants.APP_NAME,
                "appId: " + ApiConstants.APP_NAME,
                "secret: " + ApiConstants.APP_NAME})
        @POST(ApiConstants.API_PATH)
        Observable<PortalInitResponseEntity> portalInit(@Body Map<String, Object> params);
    }

    public Observable<PortalInitResponseEntity> requestPortalInit(@Body Map<String, Object> params) {
        return startScheduler(businessClient().portalInit(joinRequest(params, ApiConstants.SDK_EXT_INIT_METHOD)));
    }
}
