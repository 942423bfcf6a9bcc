/*
 * Response bean that adds ACCOUNT_IN, ACCOUNT_OUT and MONTH, all plain strings, to the
 * XBaseResponse fields; each setter stores its value unchanged, with no trimming or number
 * parsing.
 */
package com.torlerio.convenie.home.bean;

import com.kaozhibao.mylibrary.http.XBaseResponse;

public class BillStatisticsPro extends XBaseResponse {
    /**
     * Held as text, so any arithmetic on it needs parsing first.
     */
    private String ACCOUNT_IN;

    private String ACCOUNT_OUT;

    private String MONTH;

    public String getACCOUNT_IN() {
        return ACCOUNT_IN;
    }

    public void setACCOUNT_IN(String ACCOUNT_IN) {
        this.ACCOUNT_IN = ACCOUNT_IN;
    }

    public String getACCOUNT_OUT() {
        return ACCOUNT_OUT;
    }

    public void setACCOUNT_OUT(String ACCOUNT_OUT) {
        this.ACCOUNT_OUT = ACCOUNT_OUT;
    }

    public String getMONTH() {
        return MONTH;
    }

    public void setMONTH(String MONTH) {
        this.MONTH = MONTH;
    }

}
