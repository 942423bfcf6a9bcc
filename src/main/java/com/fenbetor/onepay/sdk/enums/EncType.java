package com.fenbetor.onepay.sdk.enums;

/**
 * Description: 报文加密类型<br>
 */
public enum EncType {
	DES, AES
}
