/*
 * Response type for a team's doctor list: Param.doctorList holds DoctorSummary rows, each pairing
 * identifiers (drId, teamId) with display text (drName, workTypeName, drGood, drIntro). Every
 * field is a plain String with no checks, and unset fields read as null.
 */
package com.valterio.plugin.familyDoctor.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 团队签约医生列表 (portal.app.findDoctorList)
 */
public class DoctorSummaryEntity extends BaseEntity<DoctorSummaryEntity.Param> {

    public static class Param implements Serializable {
        /**
         * Null when the list was never set; code that iterates it must guard.
         */
        private List<DoctorSummary> doctorList;

        public List<DoctorSummary> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<DoctorSummary> doctorList) {
            this.doctorList = doctorList;
        }
    }

    public static class DoctorSummary implements Serializable {
        /**
         * drId and teamId are opaque strings; nothing in this class checks them or links teamId to
         * a TeamSummary.
         */
        private String drId;
        private String drName;
        private String teamId;
        private String workTypeName;
        private String drGood;
        /**
         * Free text kept exactly as received, with no length limit or trimming.
         */
        private String drIntro;

        public String getDrId() {
            return drId;
        }

        public void setDrId(String drId) {
            this.drId = drId;
        }

        public String getDrName() {
            return drName;
        }

        public void setDrName(String drName) {
            this.drName = drName;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public String getDrGood() {
            return drGood;
        }

        public void setDrGood(String drGood) {
            this.drGood = drGood;
        }

        public String getDrIntro() {
            return drIntro;
        }

        public void setDrIntro(String drIntro) {
            this.drIntro = drIntro;
        }
    }
}
