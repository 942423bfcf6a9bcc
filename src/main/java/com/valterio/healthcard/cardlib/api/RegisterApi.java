/*
 * Sends the card registration request by joining the caller's map with SDK_EHC_REGISTER_METHOD,
 * posting it to the shared API_PATH with the APP_NAME headers, and returning the card-info reply
 * as an Observable wrapped by startScheduler.
 */
package com.valterio.healthcard.cardlib.api;

import com.lorvivan.ehui.http.base.BaseApi;
import com.valterio.healthcard.cardlib.constants.ApiConstants;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 注册服务
 */

public class RegisterApi extends BaseApi<RegisterApi.RegisterService> {

    interface RegisterService {
        @Headers({"baseUrl: " + ApiConstants.APP_NAME,
                "appId: " + ApiConstants.APP_NAME,
                "secret: " + ApiConstants.APP_NAME})
        @POST(ApiConstants.API_PATH)
        Observable<EhcInfoResponseEntity> ehcRegister(@Body Map<String, Object> params);
    }

    public Observable<EhcInfoResponseEntity> requestEhcRegister(Map<String, Object> params) {
        return startScheduler(businessClient().ehcRegister(joinRequest(params, ApiConstants.SDK_EHC_REGISTER_METHOD)));
    }
}
