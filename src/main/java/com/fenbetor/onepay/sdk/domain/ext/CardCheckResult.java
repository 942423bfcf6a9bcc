/*
 * Serializable result of a card check, giving the card number and the check result as a string.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 卡校验结果<br>
 */
public class CardCheckResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*就诊卡号*/
	private String cardNo;

	/*校验结果(1-通过,0-不通过)*/
	private String checkResult;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * Compare the result with equals. Null or any text other than the two codes in the field note
	 * is neither a pass nor a fail.
	 */
	public String getCheckResult() {
		return checkResult;
	}

	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}
}
