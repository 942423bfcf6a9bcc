/*
 * Wraps two POST calls as RxJava Observables. Each public method merges the caller's parameter map
 * with a method-name constant through joinRequest, then passes the Retrofit call through
 * startScheduler. The authorization-string call goes to its own path and carries
 * ApiConstants.ALI_SERVICE in its baseUrl, appId and secret headers. The certification sync shares
 * API_PATH and the APP_NAME headers with the other card services.
 */
package com.valterio.healthcard.cardlib.api;

import com.lorvivan.ehui.http.base.BaseApi;
import com.valterio.healthcard.cardlib.constants.ApiConstants;
import com.valterio.healthcard.cardlib.entity.AliPayAuthResponseEntity;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 支付宝服务
 */

public class AliPayApi extends BaseApi<AliPayApi.AliPayService> {

    interface AliPayService {
        @Headers({"baseUrl: " + ApiConstants.ALI_SERVICE,
                "appId: " + ApiConstants.ALI_SERVICE,
                "secret: " + ApiConstants.ALI_SERVICE})
        @POST("alilivex/app/unifyapi")
        Observable<AliPayAuthResponseEntity> aliPayAuth(@Body Map<String, Object> params);

        @Headers({"baseUrl: " + ApiConstants.APP_NAME,
                "appId: " + ApiConstants.APP_NAME,
                "secret: " + ApiConstants.APP_NAME})
        @POST(ApiConstants.API_PATH)
        Observable<EhcInfoResponseEntity> aliCertify(@Body Map<String, Object> params);
    }

    public Observable<AliPayAuthResponseEntity> requestAliPayAuth(Map<String, Object> params) {
        return startScheduler(businessClient().aliPayAuth(joinRequest(params, ApiConstants.ALI_LOGIN_AUTH_METHOD)));
    }

    /**
     * This uses the same path and headers as the other portal calls, so only
     * SDK_ALI_CERTIFY_METHOD tells this request apart.
     */
    public Observable<EhcInfoResponseEntity> requestAliCertify(Map<String, Object> params) {
        return startScheduler(businessClient().aliCertify(joinRequest(params, ApiConstants.SDK_ALI_CERTIFY_METHOD)));
    }
}
