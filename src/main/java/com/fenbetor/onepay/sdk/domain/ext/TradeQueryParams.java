/*
 * Request bean for a trade query, identified only by the original merchant trade number.
 */
package com.fenbetor.onepay.sdk.domain.ext;

import java.io.Serializable;

/**
 * Description: 交易查询参数<br>
 */
public class TradeQueryParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*原商户交易流水号*/
	private String outTradeNo;

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
}
