package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Channel;
import com.fenbetor.onepay.sdk.enums.Status;

import java.io.Serializable;

/**
 * Description: 支付成功后，平台会主动向商户配置的接收地址发起http请求<br>
 */
public class WebHook implements Serializable {

	private static final long serialVersionUID = 1L;

	/*平台订单号*/
	private String chargeNo;
	
	/*商户订单号*/
	private String outChargeNo;
	
	/*商户退款订单号*/
	private String outRefundNo;
	
	
	/*支付时间*/
	private String payTime;
	
	/*订单金额*/
	private Integer chargeAmt;
	
	/*退款金额*/
	private Integer refundAmt;
	
	/*已退款金额*/
	private Integer haveRefundAmt;
	
	/*状态*/
	private Status status ;
	
	/*支付渠道*/
	private Channel channel;

	/**
	 * @return the payTime
	 */
	public String getPayTime() {
		// payTime is kept as a string, and no format is checked.
		return payTime;
	}

	/**
	 * @param payTime the payTime to set
	 */
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	/**
	 * @return the chargeNo
	 */
	public String getChargeNo() {
		return chargeNo;
	}

	/**
	 * @param chargeNo the chargeNo to set
	 */
	public void setChargeNo(String chargeNo) {
		this.chargeNo = chargeNo;
	}

	/**
	 * @return the outChargeNo
	 */
	public String getOutChargeNo() {
		return outChargeNo;
	}

	/**
	 * @param outChargeNo the outChargeNo to set
	 */
	public void setOutChargeNo(String outChargeNo) {
		this.outChargeNo = outChargeNo;
	}

	/**
	 * @return the outRefundNo
	 */
	public String getOutRefundNo() {
		return outRefundNo;
	}

	/**
	 * @param outRefundNo the outRefundNo to set
	 */
	public void setOutRefundNo(String outRefundNo) {
		this.outRefundNo = outRefundNo;
	}

	/**
	 * @return the status
	 */
	public Status getStatus() {
		// Status and Channel are enums and may be null here; a switch on a null enum value throws
		// NullPointerException.
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * @return the chargeAmt
	 */
	public Integer getChargeAmt() {
		// Amounts are boxed Integer and may be null. Auto-unboxing a null one, as in int a =
		// getChargeAmt(), throws NullPointerException.
		return chargeAmt;
	}

	/**
	 * @param chargeAmt the chargeAmt to set
	 */
	public void setChargeAmt(Integer chargeAmt) {
		this.chargeAmt = chargeAmt;
	}


	/**
	 * @return the channel
	 */
	public Channel getChannel() {
		return channel;
	}

	/**
	 * @param channel the channel to set
	 */
	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	/**
	 * @return the refundAmt
	 */
	public Integer getRefundAmt() {
		return refundAmt;
	}

	/**
	 * @param refundAmt the refundAmt to set
	 */
	public void setRefundAmt(Integer refundAmt) {
		// refundAmt and haveRefundAmt are stored independently; nothing here checks them against
		// chargeAmt or each other.
		this.refundAmt = refundAmt;
	}

	/**
	 * @return the haveRefundAmt
	 */
	public Integer getHaveRefundAmt() {
		return haveRefundAmt;
	}

	/**
	 * @param haveRefundAmt the haveRefundAmt to set
	 */
	public void setHaveRefundAmt(Integer haveRefundAmt) {
		this.haveRefundAmt = haveRefundAmt;
	}
	
	
}
