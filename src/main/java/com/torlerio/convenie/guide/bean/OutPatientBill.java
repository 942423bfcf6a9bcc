/*
 * Holds one outpatient bill as a mutable bean of text fields: receipt, department and order
 * details, transaction and settlement times, the total and the parts paid by self, insurance fund,
 * insurance account and health card, and bank card data. Each amount and time is kept as a String,
 * so nothing here parses, sums or checks them, and any arithmetic has to happen in the caller. The
 * itemised charges sit in a list of nested FeeType pairs, each a name and an amount, which is set
 * and read as a whole through the list accessors.
 */
package com.torlerio.convenie.guide.bean;

import com.torlerio.convenie.base.BaseBean;

import java.util.List;

/**
 * 门诊账单
 */
public class OutPatientBill extends BaseBean {

    /** 费用清单 */
    private List<FeeType> feeTypeList;

    /**
     * One line of the itemised charges: a name and an amount, both free text with no format
     * enforced, created and filled by whoever builds feeTypeList.
     */
    public static class FeeType{
        /** 费用项目 */
        private String feeTypeName;

        /** 费用金额 */
        private String feeAmount;

        public String getFeeTypeName() {
            return feeTypeName;
        }

        public void setFeeTypeName(String feeTypeName) {
            this.feeTypeName = feeTypeName;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }
    }

    /** 收据日期 */
    private String receiptDate;

    /** 收据经手人 */
    private  String receiptOperator;

    /** 科室名称 */
    private String departmentName;

    /** 费用订单号 */
    private String feeOrderNo;

    /**
     * 交易时间
     */
    private String transTime;

    /**
     * 结算时间
     */
    private String settleTime;

    /**
     * 收费方式
     */
    private String chargeMode;

    /**
     * 交易流水号
     */
    private String transNo;

    /**
     * 收费总金额
     */
    private String chargeAmount;

    /**
     * 应付总金额
     */
    private String transAmount;

    /**
     * 减免费用
     */
    private String derateAmount;

    /**
     * 个人需付费用
     */
    private String selfAmount;

    /**
     * 医保统筹基金支付
     */
    private String insuranceAmount;

    /**
     * 医保账户支付
     */
    private String insurancePlanAmount;

    /**
     * 健康卡支付
     */
    private String jktAmount;

    /**
     * 银行卡卡号
     */
    private String bankCardNo;

    /**
     * 银行卡类型
     */
    private String bankCardType;
    /**
     * Operator name, kept apart from receiptOperator; the two are set independently and nothing
     * here keeps them in step.
     */
    private String operatorName;

    /**
     * 交易类型
     */
    private String transType;


    /**
     * Every accessor below reads or writes its field directly with no validation, so null and
     * empty strings pass through unchanged.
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

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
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

    /**
     * The amounts are independent strings, and nothing here makes chargeAmount equal the sum of
     * its parts or of feeTypeList.
     */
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

    /**
     * The transType accessors sit between getDerateAmount and setDerateAmount; this order has no
     * effect on behaviour.
     */
    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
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

    /**
     * Returns the stored list reference itself, or null if it was never set, so callers must
     * null-check, and any change they make to it changes this bill.
     */
    public List<FeeType> getFeeTypeList() {
        return feeTypeList;
    }

    /**
     * Keeps the given reference rather than a copy, so later changes to the caller's list show
     * through this bill.
     */
    public void setFeeTypeList(List<FeeType> feeTypeList) {
        this.feeTypeList = feeTypeList;
    }
}
