/*
 * Serializable request holder for a POS terminal sign-in. It carries the terminal number and
 * operator id as unvalidated strings that start null.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: POS签到参数<br>
 */
public class PosSignInfoParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*终端号*/
	private String termNo;

	/*操作员*/
	private String operatorId;

	public String getTermNo() {
		return termNo;
	}

	public void setTermNo(String termNo) {
		this.termNo = termNo;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
}
