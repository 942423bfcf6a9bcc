/*
 * Serializable result of a refund request. It links the platform refund number to the merchant
 * refund and order numbers, with the refunded amount and a Status value.
 */
package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Status;
import java.io.Serializable;

/**
 * Description: 退款结果<br>
 */
public class RefundResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*平台退款单号*/
	private String refundNo;

	/*商户退款订单号*/
	private String outRefundNo;

	/*商户支付订单号*/
	private String outChargeNo;

	/*退款金额(分)*/
	private Integer refundAmt;

	/*退款状态*/
	private Status status;

	public String getRefundNo() {
		return refundNo;
	}

	public void setRefundNo(String refundNo) {
		this.refundNo = refundNo;
	}

	public String getOutRefundNo() {
		return outRefundNo;
	}

	public void setOutRefundNo(String outRefundNo) {
		this.outRefundNo = outRefundNo;
	}

	public String getOutChargeNo() {
		return outChargeNo;
	}

	public void setOutChargeNo(String outChargeNo) {
		this.outChargeNo = outChargeNo;
	}

	/**
	 * Amount in fen as an Integer, so it is null when absent and needs a null check before
	 * unboxing.
	 */
	public Integer getRefundAmt() {
		return refundAmt;
	}

	public void setRefundAmt(Integer refundAmt) {
		this.refundAmt = refundAmt;
	}

	/**
	 * Uses the same Status enum as the order classes, so refund states and order states come from
	 * one shared set of values.
	 */
	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
