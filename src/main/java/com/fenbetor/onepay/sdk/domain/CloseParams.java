/*
 * Serializable request holder that names the payment order to close by its merchant order number
 * alone; the field starts null and nothing here validates it.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 关闭订单参数<br>
 */
public class CloseParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*商户支付订单号*/
	private String outChargeNo;

	public String getOutChargeNo() {
		return outChargeNo;
	}

	public void setOutChargeNo(String outChargeNo) {
		this.outChargeNo = outChargeNo;
	}
}
