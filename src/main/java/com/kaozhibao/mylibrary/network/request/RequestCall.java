package com.kaozhibao.mylibrary.network.request;

import android.content.Context;
import android.os.Looper;

import com.kaozhibao.mylibrary.log.Logger;
import com.kaozhibao.mylibrary.network.NetworkConfig;
import com.kaozhibao.mylibrary.network.builder.RequestBuilder;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request with its timeouts (ms). {@link #execute} sends it and hands the outcome to
 * the callback on the main thread: onBefore, then onResponse or onError, then onAfter.
 */
public class RequestCall {
    private final RequestBuilder builder;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;
    private Call call;

    public RequestCall(RequestBuilder builder) {
        this.builder = builder;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    /**
     * @param tag    the request's tag; with cancel set, calls still running under the same tag are
     *               cancelled first, so only the latest one answers
     */
    public void execute(final ResponseCallback callback, Context context, String tag, boolean cancel) {
        final ResponseCallback cb = callback == null ? ResponseCallback.NONE : callback;
        OkHttpClient client = NetworkConfig.getClient();
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        Request.Builder rb = builder.createRequest().newBuilder();
        if (tag != null) {
            if (cancel) cancelTag(tag);
            rb.tag(tag);
        }
        final Request request = rb.build();
        final int id = 0;
        Logger.d("http", "request " + request.method() + " " + request.url());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cb.onBefore(request, id);
        } else {
            NetworkConfig.getHandler().post(() -> cb.onBefore(request, id));
        }
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(cb, c, e, id);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        deliverError(cb, c, new IOException("Canceled!"), id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(cb, c, new IOException("request failed, response's code is : " + response.code()), id);
                        return;
                    }
                    final Object o = cb.parseNetworkResponse(response, id);
                    NetworkConfig.getHandler().post(() -> {
                        cb.onResponse(o, id);
                        cb.onAfter(id);
                    });
                } catch (Exception e) {
                    deliverError(cb, c, e, id);
                } finally {
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    private static void deliverError(ResponseCallback cb, Call c, Exception e, int id) {
        Logger.e("http", "request failed: " + e);
        NetworkConfig.getHandler().post(() -> {
            cb.onError(c, e, id);
            cb.onAfter(id);
        });
    }

    private static void cancelTag(Object tag) {
        OkHttpClient client = NetworkConfig.getClient();
        for (Call c : client.dispatcher().queuedCalls()) {
            if (tag.equals(c.request().tag())) c.cancel();
        }
        for (Call c : client.dispatcher().runningCalls()) {
            if (tag.equals(c.request().tag())) c.cancel();
        }
    }
}
