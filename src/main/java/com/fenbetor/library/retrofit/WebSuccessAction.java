/*
 * Checks each mapped reply before the subclass sees it. Its throws are what send failures to the
 * error half.
 */
package com.fenbetor.library.retrofit;

import com.fenbetor.library.entity.ResponseData;

import rx.functions.Action1;

/**
 * The success half of a subscription: a reply whose msgCode says success goes to
 * {@link #onSuccess}; any other reply is thrown as a {@link WebException}, which RxJava hands to
 * the subscription's error half (a {@link WebFailAction}).
 */
public abstract class WebSuccessAction<T extends ResponseData> implements Action1<T> {
    @Override
    public void call(T t) {
        if (t == null) throw new WebException("服务器无响应");
        // A null reply, and a reply whose msg is null or empty, both get fixed texts, so the
        // failure event always has a message to show.
        if (!t.isSuccess()) throw new WebException(t.getMsg() == null || t.getMsg().isEmpty() ? "请求失败" : t.getMsg());
        // Reached only for a success reply.
        onSuccess(t);
    }

    public abstract void onSuccess(T t);
}
