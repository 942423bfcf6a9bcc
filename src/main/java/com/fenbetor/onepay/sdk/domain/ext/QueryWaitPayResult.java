/*
 * Response bean for a pending-payment query: the card number plus the list of unpaid trades, each
 * a TradeQueryResult.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 待缴费查询结果<br>
 */
public class QueryWaitPayResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*就诊卡号*/
	private String cardNo;

	/*待缴费交易*/
	private java.util.List<TradeQueryResult> details;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public java.util.List<TradeQueryResult> getDetails() {
		// Hands back the same list reference that was set, so changes made by a caller are shared;
		// null when unset.
		return details;
	}

	public void setDetails(java.util.List<TradeQueryResult> details) {
		this.details = details;
	}
}
