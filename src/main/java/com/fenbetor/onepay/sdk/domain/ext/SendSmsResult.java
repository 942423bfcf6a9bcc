/*
 * Response bean for an SMS send that pairs the mobile number with its send status, each null until
 * set.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 短信发送结果<br>
 */
public class SendSmsResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*手机号*/
	private String mobile;

	/*发送状态*/
	private String status;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
