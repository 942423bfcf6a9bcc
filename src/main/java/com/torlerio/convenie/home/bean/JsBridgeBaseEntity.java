/*
 * T is fixed by whichever declaration reads the message, since generics are erased at runtime; the
 * object serializes only if param does.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

/**
 * A message from the web page's JS bridge: {"method": "...", "param": {...}}.
 */
public class JsBridgeBaseEntity<T> implements Serializable {

    private String method;
    private T param;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public T getParam() {
        return param;
    }

    public void setParam(T param) {
        this.param = param;
    }
}
