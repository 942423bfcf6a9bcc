/*
 * Serializable request holder for a mobile payment. It carries the merchant transaction number,
 * the visit card number and the amount.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 移动支付参数<br>
 */
public class MMPayParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/*商户交易流水号*/
	private String outTradeNo;

	/*就诊卡号*/
	private String cardNo;

	/*金额(分)*/
	private Integer amount;

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public Integer getAmount() {
		return amount;
	}

	/**
	 * Amount in fen as an Integer, so 990 means 9.90. Nothing here rejects a null, zero or
	 * negative amount.
	 */
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
}
