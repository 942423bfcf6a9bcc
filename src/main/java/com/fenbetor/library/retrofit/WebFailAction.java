/*
 * Turns any error of a request into a failure DataEvent under the event code given at
 * construction.
 */
package com.fenbetor.library.retrofit;

import com.fenbetor.library.util.EventBusUtil;

import java.io.IOException;

import rx.functions.Action1;

/** The error half of a subscription: posts the failure under the request's event code. */
public class WebFailAction implements Action1<Throwable> {
    private final String eventCode;

    public WebFailAction(String eventCode) {
        this.eventCode = eventCode;
    }

    @Override
    public void call(Throwable throwable) {
        String msg;
        // A WebException carries the text chosen by the server or by the success action. Other
        // IOExceptions get a fixed connection message, and every other error gets a fixed generic
        // one.
        if (throwable instanceof WebException) {
            msg = throwable.getMessage();
        } else if (throwable instanceof IOException) {
            msg = "网络连接失败，请稍后重试";
        } else {
            msg = "请求失败，请稍后重试";
        }
        EventBusUtil.sendErrEvent(eventCode, msg);
    }
}
