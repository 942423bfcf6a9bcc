/*
 * Request bean for a pending-voucher query, keyed only by the card number.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 待打印凭证查询参数<br>
 */
public class QueryWaitVoucherParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*就诊卡号*/
	private String cardNo;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
}
