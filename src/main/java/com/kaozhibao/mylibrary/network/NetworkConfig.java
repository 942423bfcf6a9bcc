package com.kaozhibao.mylibrary.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kaozhibao.mylibrary.network.builder.PostFileBuilder;
import com.kaozhibao.mylibrary.network.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Entry of the request library: one shared OkHttp client, the builders of the requests, and the
 * main-thread handler the callbacks are delivered on.
 */
public class NetworkConfig {
    private static Context context;
    private static OkHttpClient client;
    private static Handler handler;

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .cookieJar(new CookieJar() {
                        // the cookies the servers set (e.g. the one a picture code is bound to), kept while the app runs
                        private final List<Cookie> cookies = new ArrayList<>();

                        @Override
                        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
                            for (Cookie c : list) {
                                for (int i = cookies.size() - 1; i >= 0; i--) {
                                    if (cookies.get(i).name().equals(c.name()) && cookies.get(i).domain().equals(c.domain())) cookies.remove(i);
                                }
                                cookies.add(c);
                            }
                        }

                        @Override
                        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> out = new ArrayList<>();
                            for (Cookie c : cookies) {
                                if (c.matches(url)) out.add(c);
                            }
                            return out;
                        }
                    })
                    .build();
        }
        return client;
    }

    public static synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    /** A POST of a string body (JSON by default). */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** A multipart POST of files and form fields. */
    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }
}
