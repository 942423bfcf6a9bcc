/*
 * Mutable, serializable holder for one payment order as the platform reports it: two order
 * numbers, the channel, the order amount, the amount already refunded, the status, the subject and
 * two time strings. Every field starts null and changes only through its setter. Nothing here
 * checks a value or ties one field to another, so the order and refund amounts can disagree
 * without any error.
 */
package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Channel;
import com.fenbetor.onepay.sdk.enums.Status;
import java.io.Serializable;

/**
 * Description: 支付订单<br>
 */
public class ChargeVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/*平台订单号*/
	private String chargeNo;

	/*商户支付订单号*/
	private String outChargeNo;

	/*支付渠道*/
	private Channel channel;

	/*订单金额(分)*/
	private Integer chargeAmt;

	/*已退款金额(分)*/
	private Integer haveRefundAmt;

	/*订单状态*/
	private Status status;

	/*商品标题*/
	private String subject;

	/*下单时间*/
	private String createTime;

	/*支付时间*/
	private String payTime;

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
	 * Integer rather than int, so a missing amount stays null, and unboxing a null into an int
	 * throws NullPointerException. The unit is fen, so 1250 means 12.50.
	 */
	public Integer getChargeAmt() {
		return chargeAmt;
	}

	public void setChargeAmt(Integer chargeAmt) {
		this.chargeAmt = chargeAmt;
	}

	/**
	 * Kept apart from the order amount: what remains refundable is chargeAmt minus this value
	 * (1000 minus 300 leaves 700). This class never computes that remainder or limits it.
	 */
	public Integer getHaveRefundAmt() {
		return haveRefundAmt;
	}

	public void setHaveRefundAmt(Integer haveRefundAmt) {
		this.haveRefundAmt = haveRefundAmt;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
}
