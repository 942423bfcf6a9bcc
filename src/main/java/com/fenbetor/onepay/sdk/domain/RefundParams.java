/*
 * Serializable request holder for a refund. The merchant order number names the order being
 * refunded, the merchant refund number names this refund, and the amount and reason describe it.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 退款参数<br>
 */
public class RefundParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*商户支付订单号*/
	private String outChargeNo;

	/*商户退款订单号*/
	private String outRefundNo;

	/*退款金额(分)*/
	private Integer refundAmt;

	/*退款原因*/
	private String refundReason;

	public String getOutChargeNo() {
		return outChargeNo;
	}

	public void setOutChargeNo(String outChargeNo) {
		this.outChargeNo = outChargeNo;
	}

	public String getOutRefundNo() {
		return outRefundNo;
	}

	public void setOutRefundNo(String outRefundNo) {
		this.outRefundNo = outRefundNo;
	}

	public Integer getRefundAmt() {
		return refundAmt;
	}

	/**
	 * Accepts any Integer: null, zero and amounts above the order total are not checked here. The
	 * value is in fen, so 250 asks for a refund of 2.50.
	 */
	public void setRefundAmt(Integer refundAmt) {
		this.refundAmt = refundAmt;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}
}
