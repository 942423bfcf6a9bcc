/*
 * Request bean for sending an SMS: a mobile number and the message content, both stored as given
 * with no format or length check.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 短信发送参数<br>
 */
public class SendSmsParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*手机号*/
	private String mobile;

	/*短信内容*/
	private String content;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
