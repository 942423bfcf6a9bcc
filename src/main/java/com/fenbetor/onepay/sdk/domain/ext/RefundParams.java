/*
 * Request bean for a one-step refund. It carries the original merchant trade, a new merchant
 * refund number and the amount, the same inputs as a pre-refund, but no separate confirmation
 * request follows.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 一步退款参数<br>
 */
public class RefundParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*原商户交易流水号*/
	private String outTradeNo;

	/*商户退款流水号*/
	private String outRefundNo;

	/*退款金额(分)*/
	private Integer amount;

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
		// Refund amount in fen; nothing here checks it against the original trade amount.
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}
}
