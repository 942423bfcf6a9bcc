/*
 * Serializable result of a settlement query. It has the same six fields as ConsumeResult,
 * including a status string and a balance, but is its own type.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 医保结算查询结果<br>
 */
public class MedicalSettleQueryResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*平台交易流水号*/
	private String tradeNo;

	/*商户交易流水号*/
	private String outTradeNo;

	/*就诊卡号*/
	private String cardNo;

	/*金额(分)*/
	private Integer amount;

	/*交易状态*/
	private String status;

	/*账户余额(分)*/
	private Integer balance;

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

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

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	/**
	 * Status is a String, not the Status enum, so compare it with equals and treat null as a
	 * missing value.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Balance in fen as an Integer, so 800 means 8.00; unboxing a null throws
	 * NullPointerException.
	 */
	public Integer getBalance() {
		return balance;
	}

	public void setBalance(Integer balance) {
		this.balance = balance;
	}
}
