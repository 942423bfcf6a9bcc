/*
 * Serializable bean a merchant fills to request a charge. It holds the merchant's own order
 * number, the Channel, the amount, the text describing the goods and a map of extra parameters.
 */
package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Channel;
import java.io.Serializable;

/**
 * Description: 支付订单参数<br>
 */
public class ChargeParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*商户支付订单号*/
	private String outChargeNo;

	/*支付渠道*/
	private Channel channel;

	/*订单金额(分)*/
	private Integer chargeAmt;

	/*商品标题*/
	private String subject;

	/*商品描述*/
	private String body;

	/*商户自定义参数*/
	private java.util.Map<String, String> optional;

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
	 * The amount is a whole count of the smallest unit, e.g. 12.50 is 1250. It is null when unset,
	 * so unboxing it throws.
	 */
	public Integer getChargeAmt() {
		return chargeAmt;
	}

	public void setChargeAmt(Integer chargeAmt) {
		this.chargeAmt = chargeAmt;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * The map is stored and returned by reference, so later changes made by the caller show
	 * through.
	 */
	public java.util.Map<String, String> getOptional() {
		return optional;
	}

	public void setOptional(java.util.Map<String, String> optional) {
		this.optional = optional;
	}
}
