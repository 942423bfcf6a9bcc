/*
 * Serializable bean of three independent String values with plain getters and setters.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    private String orderDate;

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * orderPayMenActual is held as text, not a number, so no arithmetic, rounding or sign check
     * happens here; callers parse it themselves.
     */
    private String orderPayMenActual;

    public String getOrderPayMenActual() {
        return orderPayMenActual;
    }

    public void setOrderPayMenActual(String orderPayMenActual) {
        this.orderPayMenActual = orderPayMenActual;
    }

    private String orderChargeNo;

    public String getOrderChargeNo() {
        return orderChargeNo;
    }

    public void setOrderChargeNo(String orderChargeNo) {
        this.orderChargeNo = orderChargeNo;
    }
}
