/*
 * Response bean for account opening that returns the card number, name, balance and status. Each
 * field is set and read only through its accessor pair and stays null until set.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 账户开立结果<br>
 */
public class OpenAccountResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*就诊卡号*/
	private String cardNo;

	/*姓名*/
	private String name;

	/*账户余额(分)*/
	private Integer balance;

	/*账户状态*/
	private String status;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getBalance() {
		// Null when no balance was set, which is distinct from a real balance of 0.
		return balance;
	}

	public void setBalance(Integer balance) {
		this.balance = balance;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
