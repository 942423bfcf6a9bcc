/*
 * Response bean for a transaction-detail query: the card number plus a list of TradeQueryResult
 * entries, one per trade.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 交易明细查询结果<br>
 */
public class QueryDetailResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*就诊卡号*/
	private String cardNo;

	/*交易明细*/
	private java.util.List<TradeQueryResult> details;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public java.util.List<TradeQueryResult> getDetails() {
		// Returns the stored list itself, not a copy, so edits by a caller show in this object;
		// null until setDetails runs.
		return details;
	}

	public void setDetails(java.util.List<TradeQueryResult> details) {
		this.details = details;
	}
}
