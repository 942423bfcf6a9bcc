/*
 * Response payload holding one authorization code string, carried as BaseEntity's data type
 * parameter; the nested class only stores and returns that value.
 */
package com.valterio.healthcard.cardlib.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * 授权码
 */
public class AliPayAuthResponseEntity extends BaseEntity<AliPayAuthResponseEntity.AliPayAuthData> {

    public static class AliPayAuthData {
        private String authCode;

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }
    }
}
