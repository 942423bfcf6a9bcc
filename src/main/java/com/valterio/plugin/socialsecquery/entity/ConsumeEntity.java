/*
 * Describes a payload that is a list of Consume rows: ConsumeEntity passes List<Consume> to
 * BaseEntity as its type argument. Each Consume carries ten String fields with plain accessors,
 * several holding pay amounts and one a time, and none of them is parsed or checked. Consume is a
 * Serializable non-static inner class; Java serialization of such an instance also writes its
 * hidden reference to the enclosing ConsumeEntity, so that object must be serializable as well.
 */
package com.valterio.plugin.socialsecquery.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 就医消费查询实体类
 */
public class ConsumeEntity extends BaseEntity<List<ConsumeEntity.Consume>>{


    public class Consume implements Serializable{

        private String biPay;
        private String cashPay;
        private String hiPay;
        private String netName;
        private String fundPay;
        private String selfPay;
        private String time;
        /**
         * Stored on its own like every pay field here; no relation between totalPay and biPay,
         * cashPay, hiPay, fundPay or selfPay is computed or enforced in this class.
         */
        private String totalPay;
        private String treatType;
        private String workStatus;

        public String getBiPay() {
            return biPay;
        }

        public void setBiPay(String biPay) {
            this.biPay = biPay;
        }

        public String getCashPay() {
            return cashPay;
        }

        public void setCashPay(String cashPay) {
            this.cashPay = cashPay;
        }

        public String getHiPay() {
            return hiPay;
        }

        public void setHiPay(String hiPay) {
            this.hiPay = hiPay;
        }

        public String getNetName() {
            return netName;
        }

        public void setNetName(String netName) {
            this.netName = netName;
        }

        public String getFundPay() {
            return fundPay;
        }

        public void setFundPay(String fundPay) {
            this.fundPay = fundPay;
        }

        public String getSelfPay() {
            return selfPay;
        }

        public void setSelfPay(String selfPay) {
            this.selfPay = selfPay;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }

        public String getTreatType() {
            return treatType;
        }

        public void setTreatType(String treatType) {
            this.treatType = treatType;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }
    }

}
