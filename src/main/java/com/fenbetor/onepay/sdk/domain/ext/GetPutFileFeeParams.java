/*
 * Serializable request holder for a filing fee query, carrying only the visit card number, which
 * is null until set.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 建档费用查询参数<br>
 */
public class GetPutFileFeeParams implements Serializable {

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
