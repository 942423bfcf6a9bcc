/*
 * Response entity whose BaseEntity param type is Param, which holds a name plus a list of
 * CreditRecord and offers getters only.
 */
package com.torlerio.convenie.home.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.util.List;

public class CreditRecordListEntity extends BaseEntity<CreditRecordListEntity.Param> {
    /**
     * Non-static inner class, so each Param instance belongs to an enclosing
     * CreditRecordListEntity instance.
     */
    public class Param {
        private String name;
        List<CreditRecord> creditRecordList;

        public String getName() {
            return name;
        }

        public List<CreditRecord> getCreditRecordList() {
            return creditRecordList;
        }
    }
}
