/*
 * Serializable result of a filing fee query, giving the card number and the fee.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 建档费用查询结果<br>
 */
public class GetPutFileFeeResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*就诊卡号*/
	private String cardNo;

	/*建档费用(分)*/
	private Integer fee;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * Fee in fen, so 500 means 5.00. Null means no value was set.
	 */
	public Integer getFee() {
		return fee;
	}

	public void setFee(Integer fee) {
		this.fee = fee;
	}
}
