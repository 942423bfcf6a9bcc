/*
 * A reply that adds one nested OrderDetail, holding a patient code, to the BaseRsp fields.
 */
package com.lorvivan.homesignuser.contract.entity;

import java.io.Serializable;

public class DetailRsp extends BaseRsp {
    /**
     * Null until set; check it before reading the patient code.
     */
    private OrderDetail orderDetail;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    /** The booking service's account of the logged-in patient. */
    public static class OrderDetail implements java.io.Serializable {
        private String patientCode;

        public String getPatientCode() {
            return patientCode;
        }

        public void setPatientCode(String patientCode) {
            this.patientCode = patientCode;
        }
    }
}
