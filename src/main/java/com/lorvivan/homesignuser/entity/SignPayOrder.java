/*
 * Bundles a state String with a Sign and an OrderDetail, each reached through its own getter and
 * setter. Serializing a SignPayOrder writes both referenced objects too, so OrderDetail has to be
 * Serializable or writing throws NotSerializableException; Sign already is.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class SignPayOrder implements Serializable {
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Held by reference; a null Sign or order is allowed and simply stays null.
     */
    private Sign sign;

    public Sign getSign() {
        return sign;
    }

    public void setSign(Sign sign) {
        this.sign = sign;
    }

    private OrderDetail order;

    public OrderDetail getOrder() {
        return order;
    }

    public void setOrder(OrderDetail order) {
        this.order = order;
    }

    /** The signing the order pays for. */
    public static class Sign implements Serializable {
        /**
         * Static nested, so a Sign can be created and serialized without an outer SignPayOrder.
         * Its dates are kept as given Strings and are never parsed or compared.
         */
        private String teamName;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        private String drName;

        public String getDrName() {
            return drName;
        }

        public void setDrName(String drName) {
            this.drName = drName;
        }

        private String signDate;

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        private String signFromDate;

        public String getSignFromDate() {
            return signFromDate;
        }

        public void setSignFromDate(String signFromDate) {
            this.signFromDate = signFromDate;
        }

        private String signToDate;

        public String getSignToDate() {
            return signToDate;
        }

        public void setSignToDate(String signToDate) {
            this.signToDate = signToDate;
        }

        /**
         * Separate from the outer state field; the class never keeps the two in step.
         */
        private String signState;

        public String getSignState() {
            return signState;
        }

        public void setSignState(String signState) {
            this.signState = signState;
        }
    }
}
