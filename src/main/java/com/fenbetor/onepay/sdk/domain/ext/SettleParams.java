/*
 * Request bean for settlement: a terminal number and a settlement date. The date is a String, so
 * its format is not checked here.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 结算参数<br>
 */
public class SettleParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*终端号*/
	private String termNo;

	/*结算日期(yyyyMMdd)*/
	private String settleDate;

	public String getTermNo() {
		return termNo;
	}

	public void setTermNo(String termNo) {
		this.termNo = termNo;
	}

	public String getSettleDate() {
		return settleDate;
	}

	public void setSettleDate(String settleDate) {
		this.settleDate = settleDate;
	}
}
