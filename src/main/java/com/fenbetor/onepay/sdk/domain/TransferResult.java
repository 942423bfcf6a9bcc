/*
 * Serializable result of a transfer. It pairs the platform and merchant transfer numbers with the
 * amount and a Status value.
 */
package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.Status;
import java.io.Serializable;

/**
 * Description: 转账结果<br>
 */
public class TransferResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*平台转账单号*/
	private String transferNo;

	/*商户转账单号*/
	private String outTransferNo;

	/*金额(分)*/
	private Integer amount;

	/*转账状态*/
	private Status status;

	public String getTransferNo() {
		return transferNo;
	}

	public void setTransferNo(String transferNo) {
		this.transferNo = transferNo;
	}

	public String getOutTransferNo() {
		return outTransferNo;
	}

	public void setOutTransferNo(String outTransferNo) {
		this.outTransferNo = outTransferNo;
	}

	/**
	 * Amount in fen; unboxing a null Integer throws NullPointerException.
	 */
	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	/**
	 * Shares the Status enum with the order and refund results.
	 */
	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
