/*
 * Serializable result holding QR code content and an operator id, both plain strings that start
 * null.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 二维码结果<br>
 */
public class QRCodeResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/*二维码内容*/
	private String qrCode;

	/*操作员*/
	private String operatorId;

	/**
	 * Returns the code content as text only; nothing here turns it into an image.
	 */
	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
}
