/*
 * Serializable request holder for a transfer. It carries the merchant transfer number, the payee
 * account and name, and the amount.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 转账参数<br>
 */
public class TransferParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*商户转账单号*/
	private String outTransferNo;

	/*收款账号*/
	private String payeeAccount;

	/*收款人*/
	private String payeeName;

	/*金额(分)*/
	private Integer amount;

	public String getOutTransferNo() {
		return outTransferNo;
	}

	public void setOutTransferNo(String outTransferNo) {
		this.outTransferNo = outTransferNo;
	}

	public String getPayeeAccount() {
		return payeeAccount;
	}

	public void setPayeeAccount(String payeeAccount) {
		this.payeeAccount = payeeAccount;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public Integer getAmount() {
		return amount;
	}

	/**
	 * Amount in fen as an Integer, so 5000 means 50.00. Null, zero and negative values are not
	 * rejected here.
	 */
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
}
