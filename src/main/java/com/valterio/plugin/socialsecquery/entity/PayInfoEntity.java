/*
 * Describes a payload that is a list of PayInfo groups, each pairing a date string with a list of
 * ListItem rows; PayInfoEntity hands List<PayInfo> to BaseEntity as its type argument. ListItem
 * holds pay amounts, rates, a base and a pay date, all as Strings, so no rate is applied and no
 * total is derived here. Both nested types are Serializable non-static inner classes, so each
 * instance carries a reference to its enclosing PayInfoEntity.
 */
package com.valterio.plugin.socialsecquery.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费信息查询实体类
 */
public class PayInfoEntity extends BaseEntity<List<PayInfoEntity.PayInfo>> {

    public class PayInfo implements Serializable{

        /**
         * The group's date and each row's payDate are separate fields; nothing here requires them
         * to agree.
         */
        private String date;
        /**
         * Stored and returned by reference without copying; null means no rows were set, which
         * differs from an empty list.
         */
        private List<ListItem> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<ListItem> getList() {
            return list;
        }

        public void setList(List<ListItem> list) {
            this.list = list;
        }
    }

    public class ListItem implements Serializable{

        private String accountPay;
        private String corpPay;
        private String corpPayRate;
        private String name;
        private String payDate;
        private String selfPay;
        /**
         * selfPayBase and selfPayRate sit beside selfPay, but selfPay is not computed from them; a
         * caller that wants to check one against the others must parse the text and do the
         * arithmetic itself.
         */
        private String selfPayBase;
        /**
         * corpPayRate and selfPayRate are independent strings; no format such as a fraction or a
         * percentage is enforced.
         */
        private String selfPayRate;
        private String totalPay;

        public String getAccountPay() {
            return accountPay;
        }

        public void setAccountPay(String accountPay) {
            this.accountPay = accountPay;
        }

        public String getCorpPay() {
            return corpPay;
        }

        public void setCorpPay(String corpPay) {
            this.corpPay = corpPay;
        }

        public String getCorpPayRate() {
            return corpPayRate;
        }

        public void setCorpPayRate(String corpPayRate) {
            this.corpPayRate = corpPayRate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getSelfPay() {
            return selfPay;
        }

        public void setSelfPay(String selfPay) {
            this.selfPay = selfPay;
        }

        public String getSelfPayBase() {
            return selfPayBase;
        }

        public void setSelfPayBase(String selfPayBase) {
            this.selfPayBase = selfPayBase;
        }

        public String getSelfPayRate() {
            return selfPayRate;
        }

        public void setSelfPayRate(String selfPayRate) {
            this.selfPayRate = selfPayRate;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }
    }

}
