package com.fenbetor.onepay.sdk.enums;

/**
 * Description: 请求地址类型<br>
 */
public enum URLType {
	HTTP, HTTPS
}
