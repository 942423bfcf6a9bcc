/*
 * Describes a three-level payload: a list of RealPay groups, each with a date and a list of
 * RealPayList entries, each of which has a name, a sum and a list of RealPayDetail records.
 * RealPayEntity passes List<RealPay> to BaseEntity as its type argument, so that list is the
 * payload root. All leaf values are Strings with plain accessors, and nothing here adds detail
 * records into a sum or compares dates. Of the three nested types, only RealPayList and
 * RealPayDetail implement Serializable.
 */
package com.valterio.plugin.socialsecquery.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 实际支付详情实体类
 */
public class RealPayEntity  extends BaseEntity<List<RealPayEntity.RealPay>>{

    /**
     * Top-level group of the payload; its list of RealPayList entries is null until setList is
     * called, and null differs from an empty list.
     */
    public class RealPay{
        private String date;
        private List<RealPayList> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<RealPayList> getList() {
            return list;
        }

        public void setList(List<RealPayList> list) {
            this.list = list;
        }
    }

    public class RealPayList implements Serializable{

        /**
         * Stored and returned by reference with no copy, so adding to or removing from the list
         * returned by getDetail changes this entry directly.
         */
        private List<RealPayDetail> detail;
        private String name;
        /**
         * Kept as text and not derived from the detail records; a reader that wants to compare it
         * with the details must parse sum and the per-record amounts itself.
         */
        private String sum;

        public List<RealPayDetail> getDetail() {
            return detail;
        }

        public void setDetail(List<RealPayDetail> detail) {
            this.detail = detail;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }

    /**
     * One record under a RealPayList; its twenty String fields are independent, so applyDate,
     * createDate, payDate, treatDate and updateTime can disagree without anything in this class
     * noticing.
     */
    public class RealPayDetail implements Serializable{

        private String applyDate;
        /**
         * insuranceSum, hisSum, othersSum and treatSum are stored separately; no sum among them is
         * computed or checked here.
         */
        private String insuranceSum;
        private String lowestLevel;
        private String hisSum;
        private String othersSum;
        private String createDate;
        private String img;
        private String name;
        private String payCity;
        private String payCorp;
        private String payDate;
        private String payFrom;
        private String payType;
        private String treatDate;
        private String treatName;
        private String treatSum;
        /**
         * treatType and treatType2 are two unrelated fields as far as this class goes; setting one
         * leaves the other as it was.
         */
        private String treatType;
        private String treatType2;
        private String updateTime;
        private String treatNo;

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getInsuranceSum() {
            return insuranceSum;
        }

        public void setInsuranceSum(String insuranceSum) {
            this.insuranceSum = insuranceSum;
        }

        public String getLowestLevel() {
            return lowestLevel;
        }

        public void setLowestLevel(String lowestLevel) {
            this.lowestLevel = lowestLevel;
        }

        public String getHisSum() {
            return hisSum;
        }

        public void setHisSum(String hisSum) {
            this.hisSum = hisSum;
        }

        public String getOthersSum() {
            return othersSum;
        }

        public void setOthersSum(String othersSum) {
            this.othersSum = othersSum;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPayCity() {
            return payCity;
        }

        public void setPayCity(String payCity) {
            this.payCity = payCity;
        }

        public String getPayCorp() {
            return payCorp;
        }

        public void setPayCorp(String payCorp) {
            this.payCorp = payCorp;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getPayFrom() {
            return payFrom;
        }

        public void setPayFrom(String payFrom) {
            this.payFrom = payFrom;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getTreatDate() {
            return treatDate;
        }

        public void setTreatDate(String treatDate) {
            this.treatDate = treatDate;
        }

        public String getTreatName() {
            return treatName;
        }

        public void setTreatName(String treatName) {
            this.treatName = treatName;
        }

        public String getTreatSum() {
            return treatSum;
        }

        public void setTreatSum(String treatSum) {
            this.treatSum = treatSum;
        }

        public String getTreatType() {
            return treatType;
        }

        public void setTreatType(String treatType) {
            this.treatType = treatType;
        }

        public String getTreatType2() {
            return treatType2;
        }

        public void setTreatType2(String treatType2) {
            this.treatType2 = treatType2;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getTreatNo() {
            return treatNo;
        }

        public void setTreatNo(String treatNo) {
            this.treatNo = treatNo;
        }
    }

}
