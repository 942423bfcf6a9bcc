/*
 * Request bean for confirming a refund, identified only by the merchant refund number that was
 * given to the earlier pre-refund.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 退款确认参数<br>
 */
public class RefundConfirmParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*商户退款流水号*/
	private String outRefundNo;

	public String getOutRefundNo() {
		return outRefundNo;
	}

	public void setOutRefundNo(String outRefundNo) {
		this.outRefundNo = outRefundNo;
	}
}
