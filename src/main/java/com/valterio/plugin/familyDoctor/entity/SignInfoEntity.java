/*
 * Response type for signing records: Param.res holds ResParam rows, one per signing, combining
 * patient fields, team and doctor names, a state code and the signed service packages. The
 * packages reuse DoctorInfoEntity.ServiceParam, so a record's serveList has the same name, fee and
 * item shape as a doctor's package list.
 */
package com.valterio.plugin.familyDoctor.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 签约记录列表 (portal.app.findSignFormList / findSignFormListHistory)
 */
public class SignInfoEntity extends BaseEntity<SignInfoEntity.Param> {

    public static class Param implements Serializable {
        /**
         * Null when never set, so check before iterating.
         */
        private List<ResParam> res;

        public List<ResParam> getRes() {
            return res;
        }

        public void setRes(List<ResParam> res) {
            this.res = res;
        }
    }

    /**
     * One signing: the patient, the team and doctor, its state code and its service packages.
     */
    public static class ResParam implements Serializable {
        /**
         * patientId and teamId are opaque identifiers, separate from the display names that
         * follow.
         */
        private String patientId;
        private String patientName;
        private String teamId;
        private String teamName;
        private String teamHospName;
        private String drName;
        /**
         * fwb is a plain String; this class neither parses nor checks it.
         */
        private String fwb;
        /**
         * State code kept as a String; nothing here maps it to a label, so comparisons must use
         * the exact string.
         */
        private String signState;
        /**
         * Each ServiceParam can carry its own pkList, so data nests three levels: record, package,
         * item.
         */
        private List<DoctorInfoEntity.ServiceParam> serveList;

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamHospName() {
            return teamHospName;
        }

        public void setTeamHospName(String teamHospName) {
            this.teamHospName = teamHospName;
        }

        public String getDrName() {
            return drName;
        }

        public void setDrName(String drName) {
            this.drName = drName;
        }

        public String getFwb() {
            return fwb;
        }

        public void setFwb(String fwb) {
            this.fwb = fwb;
        }

        public String getSignState() {
            return signState;
        }

        public void setSignState(String signState) {
            this.signState = signState;
        }

        public List<DoctorInfoEntity.ServiceParam> getServeList() {
            return serveList;
        }

        public void setServeList(List<DoctorInfoEntity.ServiceParam> serveList) {
            this.serveList = serveList;
        }
    }
}
