/*
 * Request bean for terminal registration that carries only the terminal number.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 终端注册参数<br>
 */
public class RegisterTermParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*终端号*/
	private String termNo;

	public String getTermNo() {
		return termNo;
	}

	public void setTermNo(String termNo) {
		this.termNo = termNo;
	}
}
