/*
 * Serializable result of a POS sign-in. It repeats the terminal number and operator id that the
 * request also carries and adds the batch number and sign-in time, all as plain strings.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: POS签到结果<br>
 */
public class PosSignInfoResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*终端号*/
	private String termNo;

	/*操作员*/
	private String operatorId;

	/*批次号*/
	private String batchNo;

	/*签到时间*/
	private String signTime;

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

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * The sign-in time is an unparsed string, so the reader chooses the format and does any
	 * conversion.
	 */
	public String getSignTime() {
		return signTime;
	}

	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}
}
