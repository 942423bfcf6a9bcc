/*
 * Serializable request holder for checking a visit card against a name. Both strings start null
 * and nothing here validates them.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 卡校验参数<br>
 */
public class CardCheckParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*就诊卡号*/
	private String cardNo;

	/*姓名*/
	private String name;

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
}
