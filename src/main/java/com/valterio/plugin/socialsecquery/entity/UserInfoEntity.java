/*
 * Reply envelope whose payload is a single UserInfo, holding the insured person's identity card
 * number, name and card number as plain strings.
 */
package com.valterio.plugin.socialsecquery.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * 第三方登录换回的参保人身份
 */
public class UserInfoEntity extends BaseEntity<UserInfoEntity.UserInfo> {

    /**
     * Non-static inner class, so each UserInfo instance belongs to an enclosing UserInfoEntity.
     */
    public class UserInfo {

        private String idCard;
        private String name;
        private String cardNo;

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

    }
}
