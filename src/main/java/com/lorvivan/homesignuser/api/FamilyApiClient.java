/*
 * Builds one Retrofit service for the records path and exposes its calls as RxJava Observables.
 * The constructor configures an OkHttp client with system-trust TLS, a body-rewrapping interceptor
 * and 60-second connect and read timeouts, then binds HomeSignUserApi to it. getData forwards to
 * that service.
 */
package com.lorvivan.homesignuser.api;

import com.kaozhibao.mylibrary.http.ApiConfig;
import com.fenbetor.library.entity.ResponseData;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;

public class FamilyApiClient {

    private static final String BASE_PATH = "/homesign/records/";
    /**
     * Set once in the private constructor and never replaced, so every call goes through the same
     * client and base URL.
     */
    private HomeSignUserApi apiService;

    /**
     * The nested holder class is loaded only on first access. The instance is therefore created
     * lazily and, by the JVM's class initialization rules, exactly once even across threads.
     */
    public static FamilyApiClient getInstance(){
        return FamilyApiClient.SingletonHolder.INSTANCE;
    }

    // 单例持有者
    private static class SingletonHolder {
        private static final FamilyApiClient INSTANCE = new FamilyApiClient();
    }

    private FamilyApiClient() {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // Runs before the client is built; if it fails, the builder keeps OkHttp's default socket
        // factory.
        configureSsl(clientBuilder);

        // 读取响应体后重新封装，便于后续再次读取
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long t1 = System.nanoTime();
                Response response = chain.proceed(request);
                MediaType mediaType = response.body().contentType();
                String content = response.body().string();
                long t2 = System.nanoTime();
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            }
        });

        clientBuilder.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS);//设置超时时间

        // ApiConfig.serverUrl() is read only once here, so a server change made later does not
        // reach this singleton. Retrofit requires the base URL to end in "/", which BASE_PATH
        // supplies.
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
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            clientBuilder.sslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Observable is cold: no request is sent until something subscribes.
     */
    public rx.Observable<ResponseData> getData(){
        return apiService.getAuthorizationRules();
    }


}
