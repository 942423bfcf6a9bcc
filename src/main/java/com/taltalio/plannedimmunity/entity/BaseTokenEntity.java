/*
 * Generic reply shape: each subclass fixes T to its payload type, while the code and message
 * fields stay shared by all replies.
 */
package com.taltalio.plannedimmunity.entity;

/**
 * Reply envelope of the vaccination service: respCode ("000000" is success), respMsg and the
 * payload in param.
 */
public class BaseTokenEntity<T> {
    private String respCode;
    private String respMsg;
    /**
     * Stays null until setParam is called or parsing fills it.
     */
    private T param;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public T getParam() {
        return param;
    }

    public void setParam(T param) {
        this.param = param;
    }
}
