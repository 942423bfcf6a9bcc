/*
 * Holds the reply envelope as plain fields with getters and setters; isSuccess is the one derived
 * value, and the other accessors only store and return.
 */
package com.lorvivan.ehui.http.base;

import com.kaozhibao.mylibrary.http.XBaseResponse;

import java.io.Serializable;

/**
 * The envelope of every ehui reply: respCode ("000000" = success), respMsg, the business data in
 * param, or encryptData (with its encryptType) when the server encrypts it, and an externalParam
 * (a notice tip) some replies carry besides. T is the type of param (the parts write
 * BaseEntity&lt;X&gt;; the main app's beans wrote a second argument, Void or the externalParam
 * type, which is this class's fixed {@link XBaseResponse.ExternalParam}).
 */
public class BaseEntity<T> implements Serializable {
    /**
     * Compared exactly, so a code such as "0" or one with a trailing space counts as failure.
     */
    public static final String SUCCESS = "000000";

    private String respCode;
    private String respMsg;
    /**
     * Serializing the envelope also serializes this value, so a param type that is not
     * Serializable makes writing the whole object fail with NotSerializableException.
     */
    private T param;
    private String encryptData;
    private String encryptType;
    private XBaseResponse.ExternalParam externalParam;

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

    public String getEncryptData() {
        return encryptData;
    }

    public void setEncryptData(String encryptData) {
        this.encryptData = encryptData;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public XBaseResponse.ExternalParam getExternalParam() {
        return externalParam;
    }

    public void setExternalParam(XBaseResponse.ExternalParam externalParam) {
        this.externalParam = externalParam;
    }

    /**
     * Calls equals on the constant, so a missing respCode gives false instead of a
     * NullPointerException.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(respCode);
    }
}
