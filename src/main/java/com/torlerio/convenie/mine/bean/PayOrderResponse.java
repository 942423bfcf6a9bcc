package com.torlerio.convenie.mine.bean;

import com.torlerio.convenie.home.bean.PayOrderResult;
import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * Response whose data is a PayOrderResult.
 */
public class PayOrderResponse extends BaseEntity<PayOrderResult> {
}
