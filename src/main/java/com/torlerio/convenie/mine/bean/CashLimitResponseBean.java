/*
 * Response type whose data object, Param, reports cash-withdrawal limits. Each daily or weekly
 * total comes with its own status field, alongside an error code, a message and a tip. Every value
 * is kept as a String and nothing here parses it, so callers convert amounts and counts
 * themselves. UppCashView receives a Param through requestLimitInfoSuccess.
 */
package com.torlerio.convenie.mine.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * Response whose data is Param.
 */
public class CashLimitResponseBean extends BaseEntity<CashLimitResponseBean.Param> {
    /**
     * All nine fields are plain Strings with getters and setters. Any field not present in the
     * data stays null.
     */
    public static class Param {

        /**
         * dayTotalAmount is the day's amount total, and dayTotalAmountStatus is its separate
         * status string.
         */
        private String dayTotalAmount;
        private String dayTotalAmountStatus;
        /**
         * This is the daily count of transactions rather than an amount. It has its own status
         * field just below.
         */
        private String dayTotalNumber;
        private String dayTotalNumberStatus;
        /**
         * errorCode, message and tip are carried inside Param itself, so they are read from the
         * data object and not from the outer response.
         */
        private String errorCode;
        private String message;
        private String tip;
        /**
         * For the week, only an amount and its status are kept; there is no weekly count.
         */
        private String weekTotalAmount;
        private String weekTotalAmountStatus;

        public String getDayTotalAmount() {
            return dayTotalAmount;
        }

        public void setDayTotalAmount(String dayTotalAmount) {
            this.dayTotalAmount = dayTotalAmount;
        }

        public String getDayTotalAmountStatus() {
            return dayTotalAmountStatus;
        }

        public void setDayTotalAmountStatus(String dayTotalAmountStatus) {
            this.dayTotalAmountStatus = dayTotalAmountStatus;
        }

        public String getDayTotalNumber() {
            return dayTotalNumber;
        }

        public void setDayTotalNumber(String dayTotalNumber) {
            this.dayTotalNumber = dayTotalNumber;
        }

        public String getDayTotalNumberStatus() {
            return dayTotalNumberStatus;
        }

        public void setDayTotalNumberStatus(String dayTotalNumberStatus) {
            this.dayTotalNumberStatus = dayTotalNumberStatus;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getWeekTotalAmount() {
            return weekTotalAmount;
        }

        public void setWeekTotalAmount(String weekTotalAmount) {
            this.weekTotalAmount = weekTotalAmount;
        }

        public String getWeekTotalAmountStatus() {
            return weekTotalAmountStatus;
        }

        public void setWeekTotalAmountStatus(String weekTotalAmountStatus) {
            this.weekTotalAmountStatus = weekTotalAmountStatus;
        }
    }
}
