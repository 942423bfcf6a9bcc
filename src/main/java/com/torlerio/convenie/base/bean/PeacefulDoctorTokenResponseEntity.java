/*
 * Holds the payload of a token response: BaseEntity is parameterized with the nested
 * PeacefulDoctorTokenEntity, so the wrapper's data is one instance of that class, a plain bean
 * with one getter and setter per field.
 */
package com.torlerio.convenie.base.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * Response wrapper whose payload type is PeacefulDoctorTokenEntity.
 */
public class PeacefulDoctorTokenResponseEntity extends BaseEntity<PeacefulDoctorTokenResponseEntity.PeacefulDoctorTokenEntity>{

    /**
     * Static, so it can be created on its own, without an enclosing wrapper instance.
     */
    public static class PeacefulDoctorTokenEntity {
        /**
         * A primitive long, so it reads 0 when it is never set, while the String fields below read
         * null.
         */
        private long   appId;
        private String failUrl;//重定向失败 url
        private String invokeUrl;
        private String redirectCode;//重定向码
        private String token;


        public long getAppId() {
            return appId;
        }

        public void setAppId(long appId) {
            this.appId = appId;
        }

        public String getFailUrl() {
            return failUrl;
        }

        public void setFailUrl(String failUrl) {
            this.failUrl = failUrl;
        }

        public String getRedirectCode() {
            return redirectCode;
        }

        public void setRedirectCode(String redirectCode) {
            this.redirectCode = redirectCode;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getInvokeUrl() {
            return invokeUrl;
        }

        public void setInvokeUrl(String invokeUrl) {
            this.invokeUrl = invokeUrl;
        }
    }


}
