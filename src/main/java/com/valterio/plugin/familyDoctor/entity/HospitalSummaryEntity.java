/*
 * Response type for an area's hospital list: Param.hospList holds HospitalSummary rows, each with
 * an id and a display name, both plain Strings that read as null when unset.
 */
package com.valterio.plugin.familyDoctor.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 区域签约医院列表 (portal.app.findHosp)
 */
public class HospitalSummaryEntity extends BaseEntity<HospitalSummaryEntity.Param> {

    public static class Param implements Serializable {
        /**
         * Null if never set; check before iterating.
         */
        private List<HospitalSummary> hospList;

        public List<HospitalSummary> getHospList() {
            return hospList;
        }

        public void setHospList(List<HospitalSummary> hospList) {
            this.hospList = hospList;
        }
    }

    public static class HospitalSummary implements Serializable {
        /**
         * Opaque id string; no format is checked here.
         */
        private String hospId;
        private String hospName;

        public String getHospId() {
            return hospId;
        }

        public void setHospId(String hospId) {
            this.hospId = hospId;
        }

        public String getHospName() {
            return hospName;
        }

        public void setHospName(String hospName) {
            this.hospName = hospName;
        }
    }
}
