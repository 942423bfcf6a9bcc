/*
 * Wraps the youtu OCR endpoint in a lazily created Retrofit singleton; recognize builds a signed
 * request from a base64 image and returns it as an Observable. Unlike FamilyApiClient, no
 * interceptor is added, so the response body is read once, by the Gson converter.
 */
package com.lorvivan.homesignuser.api;

import com.kaozhibao.mylibrary.http.ApiConfig;
import com.fenbetor.library.entity.ocr.ResponseData;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;

import com.lorvivan.homesignuser.util.HsuUtils;

public class YoutuOcrClient {

    private static final String BASE_PATH = "/homesign/youtu/";
    private HomeSignUserApi apiService;

    public static YoutuOcrClient getInstance(){
        return YoutuOcrClient.SingletonHolder.INSTANCE;
    }

    // 单例持有者
    private static class SingletonHolder {
        private static final YoutuOcrClient INSTANCE = new YoutuOcrClient();
    }

    /**
     * Same setup as FamilyApiClient without the interceptor, including the 60-second timeouts;
     * serverUrl() is captured once, at construction.
     */
    private YoutuOcrClient() {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        configureSsl(clientBuilder);
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS);//设置超时时间

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.serverUrl() + BASE_PATH)
                .client(clientBuilder.build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        apiService = retrofit.create(HomeSignUserApi.class);
    }

    /**
     * 使用系统默认证书校验https
     * @param clientBuilder 待配置的OkHttp构建器
     */
    public void configureSsl(OkHttpClient.Builder clientBuilder) {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            clientBuilder.sslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public rx.Observable<ResponseData> recognize(String base64ImgData){
        // The signature is built again on every call rather than cached.
        String sign = HsuUtils.buildSignature();
        Map<String, Object> map = new HashMap<>();
        map.put("app_id","YOUR_YOUTU_APP_ID");
        // base64ImgData goes into the map as given, with no encoding or checking here.
        map.put("image",base64ImgData);

        // Returns a cold Observable; nothing is sent until it is subscribed.
        return apiService.generalocr(sign,map);
    }



}
