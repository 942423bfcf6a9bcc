/*
 * Four private strings, each with a plain getter and setter and no logic between them, so every
 * value is null until set and is held exactly as passed.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/** The signing order the cashier opens (its number, amount, date and state), cached while it is paid. */
public class HealthOrderForm implements Serializable {
    private String orderChargeNo;
    /**
     * A String, so no numeric parsing, rounding or sign check happens here; any arithmetic needs
     * the caller to convert it first.
     */
    private String orderPayMenActual;
    private String orderDate;
    /**
     * No set of allowed values is enforced, and calling equals on it before it is set throws
     * NullPointerException.
     */
    private String orderState;

    public String getOrderChargeNo() {
        return orderChargeNo;
    }

    public void setOrderChargeNo(String orderChargeNo) {
        this.orderChargeNo = orderChargeNo;
    }

    public String getOrderPayMenActual() {
        return orderPayMenActual;
    }

    public void setOrderPayMenActual(String orderPayMenActual) {
        this.orderPayMenActual = orderPayMenActual;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
