package com.kaozhibao.mylibrary.http;

/**
 * The envelope of every reply: respCode ("000000" = success), respMsg, the business data in param,
 * or, when the server encrypts it, encryptData (with its encryptType).
 */
public class XBaseResponse {
    public static final String SUCCESS = "000000";

    private String respCode;
    public String respMsg;
    private Object param;
    private String encryptData;
    private String encryptType;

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

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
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

    public boolean isSuccessful() {
        return SUCCESS.equals(respCode);
    }

    /** Data a reply carries besides its param, e.g. a notice tip to show. */
    public static class ExternalParam implements java.io.Serializable {
        private String tip;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
