/*
 * Builds Retrofit proxies over one lazily built OkHttp client. create picks a base address, and
 * every request then passes HeaderInterceptor and the logger in that order, so the logger sees the
 * resolved headers and final address.
 */
package com.lorvivan.ehui.http.base;

import com.kaozhibao.mylibrary.http.ApiConfig;
import com.lorvivan.ehui.http.config.BaseHttpConfig;
import com.lorvivan.ehui.http.converter.GsonConverterFactory;
import com.lorvivan.ehui.http.interceptor.HeaderInterceptor;
import com.lorvivan.ehui.http.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The shared OkHttp client of the Retrofit services (60 s timeouts). Its interceptor resolves the
 * "baseUrl/appId/secret/sessionId: key" headers and moves every request onto the server of the
 * setting (ApiConfig).
 */
final class HttpClient {
    /** Retrofit needs a base; every request is moved onto the setting's server before it is sent. */
    private static final String PLACEHOLDER = "http://server.unset/";
    /**
     * Built once and shared by every proxy, so all services share one connection pool and the same
     * interceptors.
     */
    private static OkHttpClient okHttpClient;

    private HttpClient() {
    }

    /**
     * Synchronized so two threads asking at once cannot each build a client.
     */
    static synchronized OkHttpClient okHttp() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor(HttpLoggingInterceptor.Level.BASIC))
                    .build();
        }
        return okHttpClient;
    }

    static <T> T create(Class<T> service) {
        // Base order: BaseHttpConfig's address, else ApiConfig's server, else PLACEHOLDER; null
        // and empty both fall through to the next choice.
        String base = BaseHttpConfig.getInstance().getBaseUrl();
        if (base == null || base.isEmpty()) base = ApiConfig.serverUrl();
        if (base == null || base.isEmpty()) base = PLACEHOLDER;
        // Retrofit rejects a base whose path does not end in a slash, so one is added when
        // missing.
        if (!base.endsWith("/")) base = base + "/";
        return new Retrofit.Builder()
                .baseUrl(base)
                .client(okHttp())
                .addConverterFactory(new GsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
