/*
 * Response entity whose param is Param: an open flag plus the user's list of CreditRights, both
 * read-only.
 */
package com.torlerio.convenie.home.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.util.List;

public class CreditRightsListEntity extends BaseEntity<CreditRightsListEntity.Param> {
    public class Param {
        /**
         * Primitive, so it reads false when never assigned.
         */
        private boolean open;
        private List<CreditRights> userCreditChannelList;

        public boolean isOpen() {
            return open;
        }

        public List<CreditRights> getUserCreditChannelList() {
            return userCreditChannelList;
        }
    }
}
