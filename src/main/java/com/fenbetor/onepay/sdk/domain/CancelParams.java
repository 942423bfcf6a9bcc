/*
 * Serializable request for cancelling a payment order, holding the merchant's payment order
 * number, cancel order number, termNo and custom string parameters; setters do no checks, so unset
 * fields stay null.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;
import java.util.Map;

/**
 * Description: 撤销订单参数实体<br>
 */
public class CancelParams implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/*商户支付订单号*/
	String outChargeNo;
	
	/*商户撤销订单号*/
	String outCancelNo;
	
	private String termNo;
	
	/*商户自定义参数*/
	Map<String, String> optional;

	
	public String getOutChargeNo() {
		return outChargeNo;
	}

	public void setOutChargeNo(String outChargeNo) {
		this.outChargeNo = outChargeNo;
	}

	public String getOutCancelNo() {
		return outCancelNo;
	}

	public void setOutCancelNo(String outCancelNo) {
		this.outCancelNo = outCancelNo;
	}

	/**
	 * @return the optional
	 */
	public Map<String, String> getOptional() {
		return optional;
	}

	/**
	 * @param optional the optional to set
	 */
	public void setOptional(Map<String, String> optional) {
		// Keeps the caller's map itself, so entries added to it later still show up through
		// getOptional.
		this.optional = optional;
	}

	public String getTermNo() {
		return termNo;
	}

	public void setTermNo(String termNo) {
		this.termNo = termNo;
	}
	
	
}
