/*
 * Holds one card-to-card transfer: target card number, name and id, amount, remark, account
 * password, a trace number and a tip text. Every field is a string stored as given, so amounts and
 * ids are neither parsed nor checked here.
 */
package com.torlerio.convenie.home.bean;

import com.torlerio.convenie.base.BaseBean;

public class Transfer extends BaseBean {

    private String tip;
    private String toCardNo;
    private String toCardName;
    /**
     * The amount stays text; any conversion to a number happens outside this class.
     */
    private String money;
    private String accountPwd;
    private String toCardId;
    private String transferRemark;
    /**
     * traceNo and tip are set on their own, and no relation to the other fields is enforced here.
     */
    private String traceNo;

    public String getTip(){
        return tip;
    }

    public void setTip(String _tip){
        tip=_tip;
    }

    public String getTraceNo(){
        return traceNo;
    }

    public void setTraceNo(String _traceNo){
        traceNo=_traceNo;
    }

    public String getToCardNo() {
        return toCardNo;
    }

    public void setToCardNo(String _toCardNo) {
        toCardNo = _toCardNo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String _money) {
        money = _money;
    }

    public String getToCardId() {
        return toCardId;
    }

    public void setToCardId(String _toCardId) {
        toCardId = _toCardId;
    }

    public String getToCardName() {
        return toCardName;
    }

    public void setToCardName(String _toCardName) {
        toCardName = _toCardName;
    }

    public String getTransferRemark() {
        return transferRemark;
    }

    public void setTransferRemark(String _transferRemark) {
        transferRemark = _transferRemark;
    }

    public String getAccountPwd() {
        return accountPwd;
    }

    public void setAccountPwd(String _accountPwd) {
        accountPwd = _accountPwd;
    }
}
