/*
 * Serializable result of a cancel request: it pairs the platform order number with the merchant's
 * payment and cancel order numbers, and carries the payment time, cancel time, channel, cancel
 * status and merchant-defined parameters, each a plain field with a getter and setter and no
 * validation.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;
import java.util.Map;

/**
 * Description: 撤销订单结果实体<br>
 */
public class CancelResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*平台订单号*/
	private String chargeNo;
	
	/*商户支付订单号*/
	private String outChargeNo;
	
	/*商户支付时间*/
	private String outChargeTime;
	
	/*商户撤销订单号*/
	private String outCancelNo;
	
	/*撤销时间*/
	private String cancelTime;
	
	/*支付渠道*/
	private String channel;

	/*撤销状态*/
	private String cancelStatus;

	/*商户自定义参数*/
	Map<String, String> optional;
	
	public String getChargeNo() {
		return chargeNo;
	}

	public void setChargeNo(String chargeNo) {
		this.chargeNo = chargeNo;
	}
	
	public String getOutChargeNo() {
		return outChargeNo;
	}

	public void setOutChargeNo(String outChargeNo) {
		this.outChargeNo = outChargeNo;
	}

	public String getOutChargeTime() {
		return outChargeTime;
	}

	public void setOutChargeTime(String outChargeTime) {
		this.outChargeTime = outChargeTime;
	}

	public String getOutCancelNo() {
		return outCancelNo;
	}

	public void setOutCancelNo(String outCancelNo) {
		this.outCancelNo = outCancelNo;
	}

	/**
	 * Times are kept as raw strings; nothing here parses them or checks their format.
	 */
	public String getCancelTime() {
		return cancelTime;
	}

	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * The status is a free string rather than an enum, so callers compare its values themselves.
	 */
	public String getCancelStatus() {
		return cancelStatus;
	}

	public void setCancelStatus(String cancelStatus) {
		this.cancelStatus = cancelStatus;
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
		// Stores the given map reference, not a copy, so later changes to that map are visible
		// here.
		this.optional = optional;
	}

}
