package com.fenbetor.onepay.sdk.enums;

/**
 * Description: 签名类型<br>
 */
public enum SignType {
	MD5
}
