/*
 * Carries the three inputs of a real-name check as a serializable bean with plain accessors.
 * Nothing is validated, so any field may be null.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 实名认证参数<br>
 */
public class AuthenticationParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*姓名*/
	private String name;

	/*身份证号*/
	private String idNo;

	/*手机号*/
	private String mobile;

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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
