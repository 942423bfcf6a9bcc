/*
 * Wraps three card queries as RxJava Observables: the dynamic QR code, the card information and
 * the card record lookup. Each public method passes the caller's map through joinRequest with its
 * own method constant and hands the resulting Retrofit call to startScheduler. The three interface
 * methods share one path and one set of headers, so the constant and the response type are what
 * separate them.
 */
package com.valterio.healthcard.cardlib.api;

import com.lorvivan.ehui.http.base.BaseApi;
import com.valterio.healthcard.cardlib.constants.ApiConstants;
import com.valterio.healthcard.cardlib.entity.CardRecordEntity;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;
import com.valterio.healthcard.cardlib.entity.EhcQrCodeResponseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 电子健康卡服务
 */

public class EhcApi extends BaseApi<EhcApi.EhcApiService> {

    interface EhcApiService {
        @Headers({"baseUrl: " + ApiConstants.APP_NAME,
                "appId: " + ApiConstants.APP_NAME,
                "secret: " + ApiConstants.APP_NAME})
        @POST(ApiConstants.API_PATH)
        Observable<EhcQrCodeResponseEntity> fetchDynamicQrcode(@Body Map<String, Object> params);

        @Headers({"baseUrl: " + ApiConstants.APP_NAME,
                "appId: " + ApiConstants.APP_NAME,
                "secret: " + ApiConstants.APP_NAME})
        @POST(ApiConstants.API_PATH)
        Observable<EhcInfoResponseEntity> fetchEhcInfo(@Body Map<String, Object> params);

        @Headers({"baseUrl: " + ApiConstants.APP_NAME,
                "appId: " + ApiConstants.APP_NAME,
                "secret: " + ApiConstants.APP_NAME})
        @POST(ApiConstants.API_PATH)
        Observable<CardRecordEntity> fetchCardRecord(@Body Map<String, Object> params);
    }

    public Observable<EhcQrCodeResponseEntity> requestDynamicQrcode(@Body Map<String, Object> params) {
        return startScheduler(businessClient().fetchDynamicQrcode(joinRequest(params, ApiConstants.SDK_DYNAMIC_QRCODE_METHOD)));
    }

    public Observable<EhcInfoResponseEntity> requestEhcInfo(@Body Map<String, Object> params) {
        return startScheduler(businessClient().fetchEhcInfo(joinRequest(params, ApiConstants.SDK_EHC_INFO_METHOD)));
    }

    /**
     * This uses an APP_ constant rather than an SDK_ one, and its reply is parsed into
     * CardRecordEntity, which EhcPresenter passes to its view whole rather than only its param.
     */
    public Observable<CardRecordEntity> requestCardRecord(Map<String, Object> params) {
        return startScheduler(businessClient().fetchCardRecord(joinRequest(params, ApiConstants.APP_CARD_RECORD_METHOD)));
    }
}
