package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class PayOrderResult implements Serializable {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
