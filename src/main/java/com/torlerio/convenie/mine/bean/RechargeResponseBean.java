/*
 * Binds BaseEntity's type parameter to Param, a static nested class holding three URL strings:
 * androidUrl, imgUrl and url. The subclass adds no members of its own; what it contributes is that
 * concrete payload type.
 */
package com.torlerio.convenie.mine.bean;

import com.lorvivan.ehui.http.base.BaseEntity;
import java.io.Serializable;

public class RechargeResponseBean extends BaseEntity<RechargeResponseBean.Param> {

    /**
     * Param is Serializable on its own, and each of its three fields stays null until it is set.
     */
    public static class Param implements Serializable {
        private String androidUrl;
        private String imgUrl;
        private String url;

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
