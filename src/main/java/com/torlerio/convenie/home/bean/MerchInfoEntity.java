/*
 * Types a BaseEntity response whose payload is MerchInfo, a static Serializable class holding
 * merchId and merchName as Strings; it carries the same pair as HospRecent, but the two types
 * cannot stand in for each other.
 */
package com.torlerio.convenie.home.bean;

import com.lorvivan.ehui.http.base.BaseEntity;
import java.io.Serializable;

public class MerchInfoEntity extends BaseEntity<MerchInfoEntity.MerchInfo> {

    public static class MerchInfo implements Serializable {
        private String merchId;
        private String merchName;

        public String getMerchId() {
            return merchId;
        }

        public void setMerchId(String merchId) {
            this.merchId = merchId;
        }

        public String getMerchName() {
            return merchName;
        }

        public void setMerchName(String merchName) {
            this.merchName = merchName;
        }
    }
}
