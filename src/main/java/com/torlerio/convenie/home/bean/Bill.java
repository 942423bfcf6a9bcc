/*
 * Holds one bill line: traceNo, linkSn, merchName, amount and aftAmount, createDate and
 * createTime, and the mode, state, tradeMode and tradeType codes. Every field is a String stored
 * without checks, so parsing amounts and dates and reading the code fields are left to the reader.
 * BillPro groups these in a list next to a list of merchants.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class Bill implements Serializable {

    private String traceNo;
    private String linkSn;
    private String merchName;
    /**
     * amount and aftAmount are separate values; nothing here derives one from the other, so each
     * must be set on its own.
     */
    private String amount;
    private String aftAmount;
    /**
     * Date and time sit in two fields; combining them for sorting or display is left to the
     * reader.
     */
    private String createDate;
    private String createTime;
    private String mode;
    private String state;
    private String tradeMode;
    private String tradeType;

    public String getTraceNo() {
        return traceNo;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public String getLinkSn() {
        return linkSn;
    }

    public void setLinkSn(String linkSn) {
        this.linkSn = linkSn;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAftAmount() {
        return aftAmount;
    }

    public void setAftAmount(String aftAmount) {
        this.aftAmount = aftAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTradeMode() {
        return tradeMode;
    }

    public void setTradeMode(String tradeMode) {
        this.tradeMode = tradeMode;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
