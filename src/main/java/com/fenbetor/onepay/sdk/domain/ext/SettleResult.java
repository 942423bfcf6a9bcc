/*
 * Response bean for settlement. It echoes the terminal number and date and adds the trade count
 * and total amount for that date.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 结算结果<br>
 */
public class SettleResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*终端号*/
	private String termNo;

	/*结算日期(yyyyMMdd)*/
	private String settleDate;

	/*交易笔数*/
	private Integer totalNum;

	/*交易金额(分)*/
	private Integer totalAmt;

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

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}

	public Integer getTotalAmt() {
		// Total in fen as an Integer, which caps it at 2147483647 fen, about 21.47 million yuan;
		// null when unset.
		return totalAmt;
	}

	public void setTotalAmt(Integer totalAmt) {
		this.totalAmt = totalAmt;
	}
}
