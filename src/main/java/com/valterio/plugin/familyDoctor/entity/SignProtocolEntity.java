/*
 * Response type for the signing agreement, whose Param carries one String, findAgreeMent.
 */
package com.valterio.plugin.familyDoctor.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;

/**
 * 签约协议 (portal.app.findAgreeMent); findAgreeMent is HTML text.
 */
public class SignProtocolEntity extends BaseEntity<SignProtocolEntity.Param> {

    public static class Param implements Serializable {
        /**
         * Stored unchanged; rendering or sanitising the HTML is left to the caller.
         */
        private String findAgreeMent;

        public String getFindAgreeMent() {
            return findAgreeMent;
        }

        public void setFindAgreeMent(String findAgreeMent) {
            this.findAgreeMent = findAgreeMent;
        }
    }
}
