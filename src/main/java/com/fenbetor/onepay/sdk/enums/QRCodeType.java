package com.fenbetor.onepay.sdk.enums;

/**
 * Description: 二维码类型<br>
 */
public enum QRCodeType {
	URL
}
