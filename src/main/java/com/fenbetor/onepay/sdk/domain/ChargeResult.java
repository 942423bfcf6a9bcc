/*
 * Serializable bean describing a charge as reported back. It pairs the platform's order number
 * with the merchant's, beside the Channel, the amount and a Status. outChargeNo links a result to
 * the ChargeParams that used the same number.
 */
package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Channel;
import com.fenbetor.onepay.sdk.enums.Status;
import java.io.Serializable;

/**
 * Description: 支付订单结果<br>
 */
public class ChargeResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*平台订单号*/
	private String chargeNo;

	/*商户支付订单号*/
	private String outChargeNo;

	/*支付渠道*/
	private Channel channel;

	/*订单金额(分)*/
	private Integer chargeAmt;

	/*订单状态*/
	private Status status;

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

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	/**
	 * Uses the same unit as ChargeParams.chargeAmt, and is null when unset.
	 */
	public Integer getChargeAmt() {
		return chargeAmt;
	}

	public void setChargeAmt(Integer chargeAmt) {
		this.chargeAmt = chargeAmt;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

}
