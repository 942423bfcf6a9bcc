/*
 * Serializable holder of one transaction's values, all strings, with plain getters and setters.
 */
package com.torlerio.convenie.family.bean;

import java.io.Serializable;

public class FamilyTransDTO implements Serializable {

    /**
     * Text, not a number, so sums or comparisons need parsing by callers.
     */
    private String money;
    private String orderTime;
    private String orderType;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
