/*
 * Holds one inpatient bill's fields as plain strings, read and written only through matching
 * getters and setters that do no checking or conversion. It covers receipt details, ward, fee type
 * and order number, transaction and settlement times, payment channel and card, the split of the
 * charge into self-paid, insurance, pooled and other amounts, and a group of prepayment and
 * arrears figures. Every amount is a String, so formatting and arithmetic fall to whoever reads
 * the bill.
 */
package com.torlerio.convenie.guide.bean;

import com.torlerio.convenie.base.BaseBean;

/**
 * All fields start null and stay null until set, so a bill filled from partial data returns null
 * for each missing field.
 */
public class InPatientBill extends BaseBean {
    private String receiptDate; //票据日期
    private String receiptOperator; //票据操作员
    private String departName;      //病区名称
    private String feeType;         //费用类别
    private String feeOrderNo;      //费用单号
    /**
     * Transaction and settlement times are raw text; no format is imposed here, so comparing or
     * sorting them depends on the format the source sends.
     */
    private String transTime;       //交易时间
    private String settleTime;      //结算时间
    private String chargeMode;      //收费方式
    private String transNo;         //流水号
    /**
     * Amounts arrive as text such as "120.50"; nothing here parses them, so null, empty or
     * non-numeric values must be handled before adding, for example, selfAmount and
     * insuranceAmount.
     */
    private String chargeAmount;    //费用总额
    private String transAmount;     //交易总额
    private String derateAmount;//减免金额
    private String selfAmount; //自费金额
    private String insuranceAmount; //医保支付
    private String insurancePlanAmount; //统筹支付
    private String jktAmount;//健康通金额
    private String bankCardNo;      //银行卡号
    private String bankCardType;   //交易方式
    private String operatorName;      //操作员
    /**
     * These five prepayment and arrears figures are independent strings; nothing here keeps the
     * usable or actual prepayment within the total.
     */
    private String prosPayTotalMoney;   //前置预交总额
    private String canUseProsPayTotalMoney; //可用前置预交
    private String allowArrearsMoney;  //欠费允许金额
    private String replaceFeeDeductionTotalMoney;   //替代费用抵扣总额
    private String actualProsPayTotalMoney; //实际前置预交总额

    /**
     * Each accessor passes its field straight through, so null or an empty string is stored and
     * returned exactly as given.
     */
    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getReceiptOperator() {
        return receiptOperator;
    }

    public void setReceiptOperator(String receiptOperator) {
        this.receiptOperator = receiptOperator;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFeeOrderNo() {
        return feeOrderNo;
    }

    public void setFeeOrderNo(String feeOrderNo) {
        this.feeOrderNo = feeOrderNo;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getDerateAmount() {
        return derateAmount;
    }

    public void setDerateAmount(String derateAmount) {
        this.derateAmount = derateAmount;
    }

    public String getSelfAmount() {
        return selfAmount;
    }

    public void setSelfAmount(String selfAmount) {
        this.selfAmount = selfAmount;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(String insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public String getInsurancePlanAmount() {
        return insurancePlanAmount;
    }

    public void setInsurancePlanAmount(String insurancePlanAmount) {
        this.insurancePlanAmount = insurancePlanAmount;
    }

    public String getJktAmount() {
        return jktAmount;
    }

    public void setJktAmount(String jktAmount) {
        this.jktAmount = jktAmount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getProsPayTotalMoney() {
        return prosPayTotalMoney;
    }

    public void setProsPayTotalMoney(String prosPayTotalMoney) {
        this.prosPayTotalMoney = prosPayTotalMoney;
    }

    public String getCanUseProsPayTotalMoney() {
        return canUseProsPayTotalMoney;
    }

    public void setCanUseProsPayTotalMoney(String canUseProsPayTotalMoney) {
        this.canUseProsPayTotalMoney = canUseProsPayTotalMoney;
    }

    public String getAllowArrearsMoney() {
        return allowArrearsMoney;
    }

    public void setAllowArrearsMoney(String allowArrearsMoney) {
        this.allowArrearsMoney = allowArrearsMoney;
    }

    public String getReplaceFeeDeductionTotalMoney() {
        return replaceFeeDeductionTotalMoney;
    }

    public void setReplaceFeeDeductionTotalMoney(String replaceFeeDeductionTotalMoney) {
        this.replaceFeeDeductionTotalMoney = replaceFeeDeductionTotalMoney;
    }

    public String getActualProsPayTotalMoney() {
        return actualProsPayTotalMoney;
    }

    public void setActualProsPayTotalMoney(String actualProsPayTotalMoney) {
        this.actualProsPayTotalMoney = actualProsPayTotalMoney;
    }
}
