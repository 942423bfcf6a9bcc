/*
 * Response bean for a communication test. It echoes the terminal number and returns a status and
 * the platform time as strings.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 测试通讯结果<br>
 */
public class TestCallResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*终端号*/
	private String termNo;

	/*状态*/
	private String status;

	/*平台时间*/
	private String serverTime;

	public String getTermNo() {
		return termNo;
	}

	public void setTermNo(String termNo) {
		this.termNo = termNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getServerTime() {
		// Platform time as a raw String; no parsing is done here.
		return serverTime;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}
}
