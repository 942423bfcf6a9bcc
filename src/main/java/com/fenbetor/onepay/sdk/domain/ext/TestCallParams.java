/*
 * Request bean for a communication test that carries only the terminal number.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 测试通讯参数<br>
 */
public class TestCallParams implements Serializable {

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
