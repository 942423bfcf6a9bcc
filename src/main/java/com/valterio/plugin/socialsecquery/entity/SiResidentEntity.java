/*
 * Describes a payload that is a list of SiResident rows; SiResidentEntity passes List<SiResident>
 * to BaseEntity as its type argument. Each row holds fifteen String fields covering pay amounts,
 * bases, counts, a year, a city and a balance, with plain accessors and no parsing, so counts and
 * sums stay text and any arithmetic between them happens in callers. SiResident is a Serializable
 * non-static inner class, so each instance holds a reference to its enclosing SiResidentEntity.
 */
package com.valterio.plugin.socialsecquery.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 城乡居民参保查询实体类
 */
public class SiResidentEntity extends BaseEntity<List<SiResidentEntity.SiResident>>{

    public class SiResident implements Serializable{

        private String corpPay;
        private String accountPay;
        private String accountAdd;
        /**
         * The field and its accessors getPayBaes and setPayBaes share this exact spelling;
         * renaming the field alone would leave the accessor names unchanged, and renaming the
         * accessors changes them for every caller.
         */
        private String payBaes;
        private String accountLsAdd;
        private String city;
        private String name;
        private String rePayBase;
        private String rePaySum;
        private String year;
        /**
         * Held as given and not derived from accountPay, accountAdd or accountLsAdd; no balance
         * arithmetic happens in this class.
         */
        private String accountBalance;
        private String rePayCount;
        /**
         * Its accessors are named getmCount and setmCount, keeping the lowercase m after get and
         * set; callers must use those exact method names.
         */
        private String mCount;
        /**
         * rePayCountSum and mCountSum sit beside rePayCount and mCount but are not computed from
         * them here, so each pair can disagree if set that way.
         */
        private String rePayCountSum;
        private String mCountSum;

        public String getCorpPay() {
            return corpPay;
        }

        public void setCorpPay(String corpPay) {
            this.corpPay = corpPay;
        }

        public String getAccountPay() {
            return accountPay;
        }

        public void setAccountPay(String accountPay) {
            this.accountPay = accountPay;
        }

        public String getAccountAdd() {
            return accountAdd;
        }

        public void setAccountAdd(String accountAdd) {
            this.accountAdd = accountAdd;
        }

        public String getPayBaes() {
            return payBaes;
        }

        public void setPayBaes(String payBaes) {
            this.payBaes = payBaes;
        }

        public String getAccountLsAdd() {
            return accountLsAdd;
        }

        public void setAccountLsAdd(String accountLsAdd) {
            this.accountLsAdd = accountLsAdd;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRePayBase() {
            return rePayBase;
        }

        public void setRePayBase(String rePayBase) {
            this.rePayBase = rePayBase;
        }

        public String getRePaySum() {
            return rePaySum;
        }

        public void setRePaySum(String rePaySum) {
            this.rePaySum = rePaySum;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public String getRePayCount() {
            return rePayCount;
        }

        public void setRePayCount(String rePayCount) {
            this.rePayCount = rePayCount;
        }

        public String getmCount() {
            return mCount;
        }

        public void setmCount(String mCount) {
            this.mCount = mCount;
        }

        public String getRePayCountSum() {
            return rePayCountSum;
        }

        public void setRePayCountSum(String rePayCountSum) {
            this.rePayCountSum = rePayCountSum;
        }

        public String getmCountSum() {
            return mCountSum;
        }

        public void setmCountSum(String mCountSum) {
            this.mCountSum = mCountSum;
        }

    }

}
