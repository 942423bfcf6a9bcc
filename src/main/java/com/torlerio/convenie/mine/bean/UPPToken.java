/*
 * Serializable pair of strings, token and traceNo, with plain accessors; nothing here checks
 * either value or ties one to the other.
 */
package com.torlerio.convenie.mine.bean;

import java.io.Serializable;

public class UPPToken implements Serializable {

    private String token;
    private String traceNo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }
}
