/*
 * Response bean for a pending-voucher query: the card number plus the paid trades, each a
 * TradeQueryResult.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 待打印凭证查询结果<br>
 */
public class QueryWaitVoucherResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*就诊卡号*/
	private String cardNo;

	/*已缴费交易*/
	private java.util.List<TradeQueryResult> details;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public java.util.List<TradeQueryResult> getDetails() {
		// Returns the stored list reference unchanged; null until setDetails runs.
		return details;
	}

	public void setDetails(java.util.List<TradeQueryResult> details) {
		this.details = details;
	}
}
