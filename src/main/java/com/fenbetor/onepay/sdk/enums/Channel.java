package com.fenbetor.onepay.sdk.enums;

/**
 * Description: 支付渠道<br>
 */
public enum Channel {
	WX, ALI, UP
}
