/*
 * Serializable parameter object for a refund: it names the hospitalization record, the operator by
 * id and name, the order and refund order numbers, the refund amount, several payment breakdown
 * amounts and the isHis flag. All fields are set and read through plain accessors with no checks
 * or defaults, so each stays null until set.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WristbandRefundParams implements Serializable {

    /**
     * Fixed version id keeps serialized instances readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 住院号
     */
    private String hospitalizationId;

    /**
     * 操作人ID
     */
    private String operatorId;

    /**
     * 操作人姓名
     */
    private String operatorName;

    /**
     * 订单号
     */
    private String orderId;

    /**
     * 退款金额
     */
    private BigDecimal refundAmount;

    /**
     * 总支付(1080)
     */
    private String totalPayConsume;

    /**
     * 个人账户支付(991101)
     */
    private String personalConsume;

    /**
     * 保险账户支付(991103)
     */
    private String insuranceConsume;

    /**
     * 退款订单号
     */
    private String outRefundNo;

    /**
     * his标识
     */
    private String isHis;

    /**
     * 总支付(+机构0100)
     */
    private String totalPayFee;

    public String getHospitalizationId() {
        return hospitalizationId;
    }

    public void setHospitalizationId(String hospitalizationId) {
        this.hospitalizationId = hospitalizationId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Only the refund amount is a BigDecimal; the total, personal, insurance and fee amounts are
     * strings, so callers must convert them before comparing or adding.
     */
    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getTotalPayConsume() {
        return totalPayConsume;
    }

    public void setTotalPayConsume(String totalPayConsume) {
        this.totalPayConsume = totalPayConsume;
    }

    public String getPersonalConsume() {
        return personalConsume;
    }

    public void setPersonalConsume(String personalConsume) {
        this.personalConsume = personalConsume;
    }

    public String getInsuranceConsume() {
        return insuranceConsume;
    }

    public void setInsuranceConsume(String insuranceConsume) {
        this.insuranceConsume = insuranceConsume;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    /**
     * The isHis flag is a string, not a boolean, and any value is accepted as given.
     */
    public String getIsHis() {
        return isHis;
    }

    public void setIsHis(String isHis) {
        this.isHis = isHis;
    }

    public String getTotalPayFee() {
        return totalPayFee;
    }

    /**
     * Nothing here ties this total to totalPayConsume or to the personal and insurance parts, and
     * nothing checks that they add up.
     */
    public void setTotalPayFee(String totalPayFee) {
        this.totalPayFee = totalPayFee;
    }
}
