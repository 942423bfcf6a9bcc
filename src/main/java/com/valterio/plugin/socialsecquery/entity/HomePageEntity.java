/*
 * Response body for the home page. Its param is a single HomePage holding an auth token, a city
 * code and two optional blocks of holder details, Sz and Xm. The two blocks share name, sex, card
 * number, status and balence fields, and Xm also has balenceOfHealth. All values are kept as
 * strings, so amounts need parsing before any arithmetic.
 */
package com.valterio.plugin.socialsecquery.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * 首页信息：鉴权 token、参保地和该地的参保人信息
 */
public class HomePageEntity extends BaseEntity<HomePageEntity.HomePage> {

    public class HomePage {

        /**
         * The token returned with the home page data, kept as an opaque string.
         */
        private String token;
        /**
         * Stored next to the blocks below. Nothing here enforces which of sz or xm is filled, so
         * either may be null.
         */
        private String cityCode;
        private Sz sz;
        private Xm xm;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public Sz getSz() {
            return sz;
        }

        public void setSz(Sz sz) {
            this.sz = sz;
        }

        public Xm getXm() {
            return xm;
        }

        public void setXm(Xm xm) {
            this.xm = xm;
        }

    }

    /**
     * Holder details with the five shared fields. balence is a string and may be empty or null.
     */
    public class Sz {

        private String name;
        private String sex;
        private String cardNo;
        private String status;
        private String balence;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBalence() {
            return balence;
        }

        public void setBalence(String balence) {
            this.balence = balence;
        }

    }

    /**
     * Has the same fields as Sz plus balenceOfHealth, a second balance kept apart from balence.
     */
    public class Xm {

        private String name;
        private String sex;
        private String cardNo;
        private String status;
        private String balence;
        private String balenceOfHealth;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBalence() {
            return balence;
        }

        public void setBalence(String balence) {
            this.balence = balence;
        }

        public String getBalenceOfHealth() {
            return balenceOfHealth;
        }

        public void setBalenceOfHealth(String balenceOfHealth) {
            this.balenceOfHealth = balenceOfHealth;
        }

    }
}
