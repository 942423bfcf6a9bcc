/*
 * Serializable result of a wristband refund. It carries an order id, the merchant refund number,
 * the refund amount and a Status value.
 */
package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Status;
import java.io.Serializable;

/**
 * Description: 腕带退款结果<br>
 */
public class WristbandRefundResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*订单号*/
	private String orderId;

	/*商户退款订单号*/
	private String outRefundNo;

	/*退款金额*/
	private java.math.BigDecimal refundAmount;

	/*退款状态*/
	private Status status;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOutRefundNo() {
		return outRefundNo;
	}

	public void setOutRefundNo(String outRefundNo) {
		this.outRefundNo = outRefundNo;
	}

	/**
	 * Unlike the other classes, this amount is a BigDecimal and not an Integer in fen, so the two
	 * kinds cannot be added directly. BigDecimal.equals also compares scale, so 1.0 and 1.00 are
	 * not equal there, while compareTo treats them as equal.
	 */
	public java.math.BigDecimal getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(java.math.BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
