/*
 * Serializable result of closing an order. It pairs the platform and merchant order numbers with
 * the order's resulting Status value.
 */
package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Status;
import java.io.Serializable;

/**
 * Description: 关闭订单结果<br>
 */
public class CloseResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*平台订单号*/
	private String chargeNo;

	/*商户支付订单号*/
	private String outChargeNo;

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

	/**
	 * Returns null until setStatus is called, and a switch on a null enum throws
	 * NullPointerException.
	 */
	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
