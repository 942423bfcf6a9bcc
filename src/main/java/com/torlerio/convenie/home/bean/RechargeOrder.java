/*
 * Holds the reply to a recharge-order request on top of XBaseResponse: order status, card kind, a
 * redirect address and a credential kept as a raw JSONObject.
 */
package com.torlerio.convenie.home.bean;

import com.kaozhibao.mylibrary.http.XBaseResponse;

import org.json.JSONObject;

public class RechargeOrder extends XBaseResponse {

    private String orderStatus;//订单状态

    /**
     * Kept as an org.json JSONObject, so its keys are read by the caller; this class does not
     * inspect or copy it.
     */
    private JSONObject credential ;

    private String directUrl;//跳转三方地址

    private String cardKind;//卡类型

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String _orderStatus) {
        orderStatus = _orderStatus;
    }

    public JSONObject getCredential() {
        return credential;
    }

    public void setCredential(JSONObject _credential) {
        credential = _credential;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String _directUrl) {
        directUrl = _directUrl;
    }

    public String getCardKind() {
        return cardKind;
    }

    public void setCardKind(String _cardKind) {
        cardKind = _cardKind;
    }
}
