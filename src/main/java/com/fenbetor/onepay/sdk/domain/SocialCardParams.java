/*
 * Serializable request holder for a social security card query. It carries the card number, ID
 * number and name as unvalidated strings that start null.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 社保卡查询参数<br>
 */
public class SocialCardParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*社保卡号*/
	private String cardNo;

	/*身份证号*/
	private String idNo;

	/*姓名*/
	private String name;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
