/*
 * Serializable request holder for a statement download, carrying only the statement date as a
 * plain string.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 下载对账单参数<br>
 */
public class DownloadBillParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*对账日期(yyyyMMdd)*/
	private String billDate;

	public String getBillDate() {
		return billDate;
	}

	/**
	 * Stored exactly as given: no check enforces the eight-digit date pattern, so malformed text
	 * is kept unchanged.
	 */
	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}
}
