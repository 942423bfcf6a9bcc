/* Stand-in for the com.taltalio.paysdk payment SDK (not served here): the result of a payment. */
package com.taltalio.paysdk.result;

public class RespBean {
    private final int errCode;
    private final String message;

    public RespBean(int errCode, String message) {
        this.errCode = errCode;
        this.message = message;
    }

    /** 9000 = paid. */
    public int getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }
}
