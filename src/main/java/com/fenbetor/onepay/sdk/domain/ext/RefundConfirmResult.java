/*
 * Response bean for a refund confirmation. It has the same fields as the pre-refund result: the
 * platform refund number, the original trade number, the merchant refund number, the amount, the
 * status and the balance.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 退款确认结果<br>
 */
public class RefundConfirmResult implements Serializable {

	/**
	 * A serialized form loads only while this value matches the one it was written with.
	 */
	private static final long serialVersionUID = 1L;

	/*平台退款流水号*/
	private String refundNo;

	/*原商户交易流水号*/
	private String outTradeNo;

	/*商户退款流水号*/
	private String outRefundNo;

	/*退款金额(分)*/
	private Integer amount;

	/*退款状态*/
	private String status;

	/*账户余额(分)*/
	private Integer balance;

	public String getRefundNo() {
		// Platform key for the refund, kept apart from the merchant's outRefundNo.
		return refundNo;
	}

	public void setRefundNo(String refundNo) {
		this.refundNo = refundNo;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getOutRefundNo() {
		return outRefundNo;
	}

	public void setOutRefundNo(String outRefundNo) {
		this.outRefundNo = outRefundNo;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getBalance() {
		// Balance in fen after the confirmation, boxed; null when unset.
		return balance;
	}

	public void setBalance(Integer balance) {
		this.balance = balance;
	}
}
