/*
 * Exposes two user-certification requests as RxJava Observables built from a Retrofit interface.
 * Both interface methods post to the same API_PATH with identical APP_NAME headers, so they differ
 * only in the method constant that joinRequest adds to the caller's map. APP_CERTIFY_USER_METHOD
 * gets a reply read as a bare BaseEntity, and SDK_EHC_CERTIFY_METHOD gets one parsed as card info.
 */
package com.valterio.healthcard.cardlib.api;

import com.lorvivan.ehui.http.base.BaseApi;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.valterio.healthcard.cardlib.constants.ApiConstants;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用户认证服务
 */

public class CertifyApi extends BaseApi<CertifyApi.CertifyService> {

    interface CertifyService {
        @Headers({"baseUrl: " + ApiConstants.APP_NAME,
                "appId: " + ApiConstants.APP_NAME,
                "secret: " + ApiConstants.APP_NAME})
        @POST(ApiConstants.API_PATH)
        Observable<BaseEntity> certifyUser(@Body Map<String, Object> params);

        @Headers({"baseUrl: " + ApiConstants.APP_NAME,
                "appId: " + ApiConstants.APP_NAME,
                "secret: " + ApiConstants.APP_NAME})
        @POST(ApiConstants.API_PATH)
        Observable<EhcInfoResponseEntity> ehcCertify(@Body Map<String, Object> params);
    }

    public Observable<BaseEntity> requestCertifyUser(@Body Map<String, Object> params) {
        return startScheduler(businessClient().certifyUser(joinRequest(params, ApiConstants.APP_CERTIFY_USER_METHOD)));
    }

    public Observable<EhcInfoResponseEntity> requestEhcCertify(@Body Map<String, Object> params) {
        return startScheduler(businessClient().ehcCertify(joinRequest(params, ApiConstants.SDK_EHC_CERTIFY_METHOD)));
    }
}
