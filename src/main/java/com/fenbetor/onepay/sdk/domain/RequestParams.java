/*
 * Serializable envelope for an outgoing message: six string header fields, a signature, a
 * ciphertext string and an untyped business payload. Each field has its own setter and none
 * depends on another, so the code that builds the message decides the order in which sign,
 * encryptData and param are filled.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 请求报文<br>
 * 签名时param为明文业务参数；发送时param置空，业务参数加密后放在encryptData。
 */
public class RequestParams implements Serializable {

	private static final long serialVersionUID = 1L;

	/*应用id*/
	private String appId;

	/*时间戳*/
	private String timestamp;

	/*接口名称*/
	private String transType;

	/*签名类型*/
	private String signType;

	/*加密类型*/
	private String encryptType;

	/*签名*/
	private String sign;

	/*业务参数密文*/
	private String encryptData;

	/*业务参数*/
	private Object param;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getEncryptType() {
		return encryptType;
	}

	public void setEncryptType(String encryptType) {
		this.encryptType = encryptType;
	}

	/**
	 * Holds the signature string only; nothing in this class computes or verifies it.
	 */
	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getEncryptData() {
		return encryptData;
	}

	public void setEncryptData(String encryptData) {
		this.encryptData = encryptData;
	}

	/**
	 * Typed as Object, so any parameter class such as RefundParams or QueryParams fits here, and
	 * the reader must cast the value back.
	 */
	public Object getParam() {
		return param;
	}

	public void setParam(Object param) {
		this.param = param;
	}
}
