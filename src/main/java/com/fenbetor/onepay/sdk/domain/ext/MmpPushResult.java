/*
 * Holds the status of a mobile-payment push as a serializable bean; status stays null until
 * setStatus is called.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 移动支付消息推送结果<br>
 */
public class MmpPushResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*推送状态*/
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
