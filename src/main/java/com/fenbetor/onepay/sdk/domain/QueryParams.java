/*
 * Serializable request holder for an order query. It carries the merchant order number and a
 * Status enum value, and nothing here requires either one to be set.
 */
package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Status;
import java.io.Serializable;

/**
 * Description: 订单查询参数<br>
 */
public class QueryParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*商户支付订单号*/
	private String outChargeNo;

	/*订单状态*/
	private Status status;

	public String getOutChargeNo() {
		return outChargeNo;
	}

	public void setOutChargeNo(String outChargeNo) {
		this.outChargeNo = outChargeNo;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
