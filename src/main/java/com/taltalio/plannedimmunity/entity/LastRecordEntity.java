/*
 * Binds the reply envelope to a LastRecord payload, which carries the record id, the plan date and
 * the vaccines as Vaccine objects.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

/**
 * Reply of the last-record query: the latest vaccination record waiting for the guardian to
 * confirm it, with the vaccines it holds.
 */
public class LastRecordEntity extends BaseTokenEntity<LastRecordEntity.LastRecord> {

    /**
     * A payload type only: it has no setters, so its fields are read-only through this class.
     */
    public static class LastRecord {
        private String recordId;
        private String planDate;
        private List<Vaccine> list;

        public String getRecordId() {
            return recordId;
        }

        public String getPlanDate() {
            return planDate;
        }

        public List<Vaccine> getList() {
            return list;
        }
    }
}
