/*
 * Supplies fixed HTTP client settings through the HttpConfig methods: logging at the ALL level,
 * 60-second connect, read and write timeouts, and null for the cookie jar and result handler.
 */
package com.valterio.plugin.familyDoctor.factory;

import com.lorvivan.ehui.http.converter.HttpConfig;
import com.lorvivan.ehui.http.handler.ResultHandler;
import com.lorvivan.ehui.http.interceptor.HttpLoggingInterceptor;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class CustomNetParamsFactory implements HttpConfig {
    @Override
    public HttpLoggingInterceptor.Level configLogLevel() {
        return HttpLoggingInterceptor.Level.ALL;
    }

    @Override
    public boolean configLogEnable() {
        return true;
    }

    @Override
    public long configConnectTimeoutSecs() {
        return 60;
    }

    @Override
    public long configReadTimeoutSecs() {
        return 60;
    }

    @Override
    public long configWriteTimeoutSecs() {
        return 60;
    }

    @Override
    public CookieJar configCookie() {
        return null;
    }

    @Override
    public Interceptor[] configInterceptors() {
        // An empty array rather than null, so any loop over the result sees zero interceptors.
        return new Interceptor[0];
    }

    @Override
    public ResultHandler configHandler() {
        return null;
    }

    /**
     * Leaves the builder untouched, so its HTTPS settings stay as they already are.
     */
    @Override
    public void configHttps(OkHttpClient.Builder builder) {
    }
}
