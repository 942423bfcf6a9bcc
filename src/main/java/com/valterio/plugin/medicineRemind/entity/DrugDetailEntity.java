/*
 * Data classes for one plan and its drugs, nested as plan, then drugs, then times of day.
 * PlanDetailGroup and PlanDetailChild both extend DrugPlanBaseEntity, so they can sit in one flat
 * list and be told apart by getItemType. A child's group field points back to its plan. Every type
 * is Serializable, so a whole plan can travel as one object.
 */
package com.valterio.plugin.medicineRemind.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A plan with its drugs: the reply of saveSettingRPD (param is the plan the drug belongs to) and the
 * shape of each plan in loadPlans and loadMsg.
 */
public class DrugDetailEntity extends BaseEntity<DrugDetailEntity.PlanDetailGroup> {

    /**
     * 用药计划: name, start date (yyyyMMdd), cycles in days (0 = long-term), ring flag ("1" on),
     * status ("3" expired) and its drugs.
     */
    public static class PlanDetailGroup extends DrugPlanBaseEntity {
        private String id;
        private String name;
        private String startDate;
        /**
         * An int, so it can never be null; 0 already carries the long-term meaning.
         */
        private int cycles;
        /**
         * ringFlag and status are String codes, so compare them with equals, not ==.
         */
        private String ringFlag;
        private String status;
        /**
         * Exposed only through getChilds, which returns this very list, so a caller that changes
         * it changes the plan itself.
         */
        private List<PlanDetailChild> childs;

        @Override
        public int getItemType() {
            // Must stay 1 and differ from PlanDetailChild's 2, because rows in one list are told
            // apart by this value.
            return 1;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getCycles() {
            return cycles;
        }

        public void setCycles(int cycles) {
            this.cycles = cycles;
        }

        public String getRingFlag() {
            return ringFlag;
        }

        public void setRingFlag(String ringFlag) {
            this.ringFlag = ringFlag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<PlanDetailChild> getChilds() {
            return childs;
        }
    }

    /**
     * 药品提醒 (a setting): the drug, its dosage, photo and the times of day it is taken. group is
     * the plan it belongs to, set on the client.
     */
    public static class PlanDetailChild extends DrugPlanBaseEntity {
        private String id;
        private String medicineName;
        private int times;
        private String dosage;
        private String remark;
        private String fileId;
        private String fileUrl;
        private List<TimeTable> timetables;
        private boolean lastItem;
        /**
         * Back reference to the parent plan; the parent's childs list holds this child, so
         * serializing either object also serializes the other.
         */
        private PlanDetailGroup group;

        @Override
        public int getItemType() {
            // 2 marks a drug row, one level below a plan row, which is 1.
            return 2;
        }

        /**
         * The drug's id is exposed read-only, while most of the other fields have setters.
         */
        public String getId() {
            return id;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public List<TimeTable> getTimetables() {
            return timetables;
        }

        public void setTimetables(List<TimeTable> timetables) {
            this.timetables = timetables;
        }

        public boolean isLastItem() {
            return lastItem;
        }

        public void setLastItem(boolean lastItem) {
            this.lastItem = lastItem;
        }

        public PlanDetailGroup getGroup() {
            return group;
        }

        public void setGroup(PlanDetailGroup group) {
            this.group = group;
        }
    }

    /**
     * One time of day (HHmm) and today's state there: "0" not yet due, "1" taken, "2" passed,
     * "3" due and not taken.
     */
    public static class TimeTable implements Serializable {
        private String time;
        private String status;

        /**
         * Only the time is set; status stays null for a TimeTable built this way, so code that
         * reads it must allow null.
         */
        public TimeTable(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
