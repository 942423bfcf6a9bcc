/*
 * Generic, serializable envelope for responses and callbacks, where T names the business result
 * class, for example RefundResult or ChargeVO. Besides the header and signature fields it carries
 * the response code and message, a page parameter string, statement content and the ciphertext. No
 * field is validated or tied to another, so checking the code, verifying the signature and filling
 * param are all left to the code that uses it.
 */
package com.fenbetor.onepay.sdk.domain;

import java.io.Serializable;

/**
 * Description: 应答报文（回调通知报文同此格式）<br>
 * respCode为"000000"表示成功；业务结果加密在encryptData，解密后放在param。
 */
public class ResponseParams<T> implements Serializable {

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

	/*应答码*/
	private String respCode;

	/*应答信息*/
	private String respMsg;

	/*页面参数*/
	private String pageParams;

	/*对账单内容*/
	private String billContent;

	/*业务结果密文*/
	private String encryptData;

	/*业务结果*/
	private T param;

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

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	/**
	 * The code is a String, so compare it with equals and not ==, which tests whether the two
	 * references are the same object.
	 */
	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespMsg() {
		return respMsg;
	}

	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}

	public String getPageParams() {
		return pageParams;
	}

	public void setPageParams(String pageParams) {
		this.pageParams = pageParams;
	}

	/**
	 * Statement content is a single string outside param, so its type does not depend on T.
	 */
	public String getBillContent() {
		return billContent;
	}

	public void setBillContent(String billContent) {
		this.billContent = billContent;
	}

	public String getEncryptData() {
		return encryptData;
	}

	public void setEncryptData(String encryptData) {
		this.encryptData = encryptData;
	}

	/**
	 * Returns null until setParam is called. Because of generic erasure the stored object is not
	 * checked against T at runtime, so a value of the wrong type fails only when the caller casts
	 * it.
	 */
	public T getParam() {
		return param;
	}

	public void setParam(T param) {
		this.param = param;
	}
}
