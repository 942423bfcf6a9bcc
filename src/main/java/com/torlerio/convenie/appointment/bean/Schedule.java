/*
 * Holds one schedule entry for a doctor. It carries hospital, department and doctor ids and names,
 * the treatment date, the period and status, the slot counts and fees as strings, and the list of
 * time slots for that day. The isSelected flag is display state that ScheduleAdapter reads and
 * writes to highlight the chosen day. equals compares only treatTime, so entries for different
 * doctors or periods on the same date count as equal.
 */
package com.torlerio.convenie.appointment.bean;

import com.torlerio.convenie.base.BaseBean;

import java.util.List;

/**
 * 排班
 */

public class Schedule extends BaseBean{
    /**
     * Selection flag used by ScheduleAdapter. Its changeSelected clears every entry in its list
     * and then flags one, leaving a single flagged entry.
     */
    private boolean isSelected;
    /**
     * 预约时间
     */
    private List<AppoSource> appoSources;
    /**
     * 分时段是否有号源
     */
    private boolean includeSource;
    /**
     * 医院编码
     */
    private String hospId;
    /**
     * 医院名称
     */
    private String hospName;
    /**
     * 科室代码
     */
    private String departId;
    /**
     * 科室名称
     */
    private String departName;
    /**
     * 医生代码
     */
    private String doctorId;
    /**
     * 医生姓名
     */
    private String doctorName;
    /**
     * 排班Id
     */
    private String schedId;
    /**
     * 号源Id
     */
    private String sourceId;
    /**
     * 出诊日期
     */
    private String treatTime;
    /**
     * 排班时段
     */
    private String schedPeriod;
    /**
     * 排班状态
     */
    private String schedStatus;
    /**
     * 号源起始时间
     */
    private String srcStartTime;
    /**
     * 号源终止时间
     */
    private String srcEndTime;
    /**
     * 号源类型
     */
    private String sourceType;
    /**
     * 号源总数
     */
    private String totalSrcNums;
    /**
     * 可用号源数
     */
    private String avaiSrcNums;
    /**
     * 排班总金额
     */
    private String totalFee;
    /**
     * 排班挂号费
     */
    private String regFee;
    /**
     * 排班诊疗费
     */
    private String medicalFee;
    /**
     * 排班备注
     */
    private String remark;
    /**
     * 出诊地点
     */
    private String treatePlace;
    /**
     * 医生擅长
     */
    private String skill;
    /**
     * 医生职称
     */
    private String gradeName;
    /**
     * 其他排班号
     */
    private String otherSchedId;
    /**
     * 其他排班时段
     */
    private String otherSchedPeriod;

    /**
     * This is the flag ScheduleAdapter checks in convert to record the selected position before
     * choosing the row style.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to the list are seen
     * through this schedule too.
     */
    public List<AppoSource> getAppoSources() {
        return appoSources;
    }

    /**
     * Keeps the list that is passed in rather than a copy. Null is accepted and later returned as
     * null.
     */
    public void setAppoSources(List<AppoSource> appoSources) {
        this.appoSources = appoSources;
    }

    public boolean isIncludeSource() {
        return includeSource;
    }

    public void setIncludeSource(boolean includeSource) {
        this.includeSource = includeSource;
    }

    public String getOtherSchedId() {
        return otherSchedId;
    }

    public void setOtherSchedId(String otherSchedId) {
        this.otherSchedId = otherSchedId;
    }

    public String getOtherSchedPeriod() {
        return otherSchedPeriod;
    }

    public void setOtherSchedPeriod(String otherSchedPeriod) {
        this.otherSchedPeriod = otherSchedPeriod;
    }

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

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getSchedId() {
        return schedId;
    }

    public void setSchedId(String schedId) {
        this.schedId = schedId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * The date string ScheduleAdapter hands to DateUtils3.parseDate. It is also the only field
     * that equals compares.
     */
    public String getTreatTime() {
        return treatTime;
    }

    /**
     * Changing this value changes which other schedules this one is equal to.
     */
    public void setTreatTime(String treatTime) {
        this.treatTime = treatTime;
    }

    public String getSchedPeriod() {
        return schedPeriod;
    }

    public void setSchedPeriod(String schedPeriod) {
        this.schedPeriod = schedPeriod;
    }

    public String getSchedStatus() {
        return schedStatus;
    }

    public void setSchedStatus(String schedStatus) {
        this.schedStatus = schedStatus;
    }

    public String getSrcStartTime() {
        return srcStartTime;
    }

    public void setSrcStartTime(String srcStartTime) {
        this.srcStartTime = srcStartTime;
    }

    public String getSrcEndTime() {
        return srcEndTime;
    }

    public void setSrcEndTime(String srcEndTime) {
        this.srcEndTime = srcEndTime;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Counts are kept as text, with no numeric check or parsing here, so callers must parse them
     * and handle null or non-numeric values.
     */
    public String getTotalSrcNums() {
        return totalSrcNums;
    }

    public void setTotalSrcNums(String totalSrcNums) {
        this.totalSrcNums = totalSrcNums;
    }

    /**
     * Available count as text. Nothing here compares it with the total count.
     */
    public String getAvaiSrcNums() {
        return avaiSrcNums;
    }

    public void setAvaiSrcNums(String avaiSrcNums) {
        this.avaiSrcNums = avaiSrcNums;
    }

    /**
     * Fee values are stored and returned as given, with no parsing, rounding or summing of the
     * registration and medical fees into the total.
     */
    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getRegFee() {
        return regFee;
    }

    public void setRegFee(String regFee) {
        this.regFee = regFee;
    }

    public String getMedicalFee() {
        return medicalFee;
    }

    public void setMedicalFee(String medicalFee) {
        this.medicalFee = medicalFee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTreatePlace() {
        return treatePlace;
    }

    public void setTreatePlace(String treatePlace) {
        this.treatePlace = treatePlace;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * Two entries are equal when their treatTime strings match exactly, or when both are null.
     * Every other field, including doctor, period and slots, is ignored, so morning and afternoon
     * entries with the same treatTime compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Anything that is not a Schedule, null included, falls through to false.
        if(obj != null && obj instanceof Schedule){
            Schedule schedule = (Schedule)obj;
            // The comparison is called on the other object's value. A null treatTime on this
            // object with a non-null one on the other therefore gives false rather than throwing.
            if(schedule.getTreatTime() != null){
                return schedule.getTreatTime().equals(getTreatTime());
            }else if(getTreatTime() == null){
                return true;
            }
        }

        return false;
    }
}
