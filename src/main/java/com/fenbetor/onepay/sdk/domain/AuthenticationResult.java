/*
 * Serializable bean holding the checked identity beside the outcome and its message. authResult is
 * a String, so callers compare its text, not a number.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 实名认证结果<br>
 */
public class AuthenticationResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*姓名*/
	private String name;

	/*身份证号*/
	private String idNo;

	/*认证结果(1-一致,0-不一致)*/
	private String authResult;

	/*认证说明*/
	private String authMsg;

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

	public String getAuthResult() {
		return authResult;
	}

	public void setAuthResult(String authResult) {
		this.authResult = authResult;
	}

	public String getAuthMsg() {
		return authMsg;
	}

	public void setAuthMsg(String authMsg) {
		this.authMsg = authMsg;
	}
}
