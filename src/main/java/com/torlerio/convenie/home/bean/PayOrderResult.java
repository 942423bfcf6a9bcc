/*
 * Holds an order number and an order status as plain strings, with getters and setters and no
 * checks, so either may be null until it is set.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class PayOrderResult implements Serializable {

    private String orderNo;
    private String orderStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
