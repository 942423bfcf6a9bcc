package com.fenbetor.onepay.sdk.enums;

/**
 * Description: 订单状态<br>
 */
public enum Status {
	NOT_PAY, SUCCESS, CLOSED, CANCELED, REFUND
}
