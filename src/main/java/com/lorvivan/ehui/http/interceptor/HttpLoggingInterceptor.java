/*
 * Writes one line before and one after each request through LogUtil2, at the level fixed in the
 * constructor.
 */
package com.lorvivan.ehui.http.interceptor;

import com.lorvivan.ehui.utils.LogUtil2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs the requests: nothing, the request line and status (BASIC), or with the headers too (ALL). */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {
        NONE, BASIC, ALL
    }

    private final Level level;

    public HttpLoggingInterceptor(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        LogUtil2.log("--> " + request.method() + " " + request.url()
                + (level == Level.ALL ? "\n" + request.headers() : ""));
        // If proceeding throws, the exception propagates and no reply line is logged.
        Response response = chain.proceed(request);
        // Uses the request seen here, so the reply line shows this address even when the status
        // came from a redirect target.
        LogUtil2.log("<-- " + response.code() + " " + request.url()
                + (level == Level.ALL ? "\n" + response.headers() : ""));
        return response;
    }
}
