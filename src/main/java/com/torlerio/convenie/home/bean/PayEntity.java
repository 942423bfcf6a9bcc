/*
 * Describes the payment request carried by a JsBridgeBaseEntity, whose type argument is the nested
 * Pay holder with merchant, card, amount, order number and return address, all as strings.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class PayEntity extends JsBridgeBaseEntity<PayEntity.Pay> implements Serializable {

    /**
     * Pay is a non-static inner class, so an instance made with new needs an enclosing PayEntity;
     * orderAmount stays text, and no field is checked or converted here.
     */
    public class Pay implements Serializable {


        /**
         * merchId : 商户id
         * cardId : 卡号
         * orderAmount : 消费金额
         * payExternNo : 订单号
         * returnUrl : 返回地址
         */

        private String merchId;
        private String cardId;
        private String orderAmount;
        private String payExternNo;
        private String returnUrl;

        public String getMerchId() {
            return merchId;
        }

        public void setMerchId(String _merchId) {
            merchId=_merchId;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String _cardId) {
            cardId=_cardId;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String _orderAmount) {
            orderAmount=_orderAmount;
        }

        public String getPayExternNo() {
            return payExternNo;
        }

        public void setPayExternNo(String _payExternNo) {
            payExternNo=_payExternNo;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String _returnUrl) {
            returnUrl=_returnUrl;
        }
    }
}
