/*
 * Request bean for opening an account: card number, name and ID number. The setters store values
 * exactly as given with no validation, so nulls and blanks are kept as they are.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 账户开立参数<br>
 */
public class OpenAccountParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*就诊卡号*/
	private String cardNo;

	/*姓名*/
	private String name;

	/*身份证号*/
	private String idNo;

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

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
}
