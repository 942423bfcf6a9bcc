/*
 * Holds four strings, data, fee, oFee and cFee, as a Serializable bean with plain getters and
 * setters and no checks.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;

public class Expance implements Serializable {

    private String data;
    private String fee;
    private String oFee;
    private String cFee;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * The accessor names keep the field's lowercase first letter, as in getoFee and setoFee, and
     * likewise for cFee.
     */
    public String getoFee() {
        return oFee;
    }

    public void setoFee(String oFee) {
        this.oFee = oFee;
    }

    public String getcFee() {
        return cFee;
    }

    public void setcFee(String cFee) {
        this.cFee = cFee;
    }
}
