package com.kaozhibao.mylibrary.network.callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.kaozhibao.mylibrary.http.XBaseResponse;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives the outcome of one request on the main thread. The reply body is read as the
 * {@link XBaseResponse} envelope and handed to onResponse; a failed call (network, HTTP status,
 * unreadable body) goes to onError.
 */
public abstract class ResponseCallback<T> {

    /** A callback that does nothing, for requests sent without one. */
    public static final ResponseCallback NONE = new ResponseCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };

    /** The context the request is made in (may be null). */
    protected final Context context;

    public ResponseCallback() {
        this(null);
    }

    public ResponseCallback(Context context) {
        this.context = context;
    }

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Runs on the network thread: reads the reply into the envelope. */
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String body = response.body() == null ? "" : response.body().string();
        XBaseResponse reply = JSON.parseObject(body, XBaseResponse.class);
        if (reply == null) throw new java.io.IOException("empty reply");
        return (T) reply;
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
