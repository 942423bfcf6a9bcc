package com.fenbetor.onepay.sdk.domain;

import com.fenbetor.onepay.sdk.enums.QRCodeType;

import java.io.Serializable;
import java.util.Map;

/**
 * Description: 二维码请求参数实体<br>
 */
public class QRCodeParams implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String operatorId;
	
	/*二维码类型，默认URL*/
	private QRCodeType qrCodeType = QRCodeType.URL;
	
	/*需要包含在二维码中的自定义参数*/
	private Map<String,Object> externalParams;

	
	/**
	 * @return the operatorId
	 */
	public String getOperatorId() {
		return operatorId;
	}

	/**
	 * @param operatorId the operatorId to set
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * @return the qrCodeType
	 */
	public QRCodeType getQrCodeType() {
		return qrCodeType;
	}

	/**
	 * @param qrCodeType the qrCodeType to set
	 */
	public void setQrCodeType(QRCodeType qrCodeType) {
		// Passing null replaces the URL default, and nothing here restores it.
		this.qrCodeType = qrCodeType;
	}

	/**
	 * @return the externalParams
	 */
	public Map<String, Object> getExternalParams() {
		return externalParams;
	}

	/**
	 * @param externalParams the externalParams to set
	 */
	public void setExternalParams(Map<String, Object> externalParams) {
		// Stores the map reference as given; its values are typed Object, so any type is accepted.
		this.externalParams = externalParams;
	}

	
}
