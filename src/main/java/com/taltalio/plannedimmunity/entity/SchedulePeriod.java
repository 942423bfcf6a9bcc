/*
 * Mutable holder for one bookable schedule slot: its date, time span, weekday, status, institution
 * and department, and its quota counts. The only constructor takes the four display values
 * schedulePeriod, timePeriod, webLimitNum and orderNum. Every other field starts null, and status
 * starts 0, until a setter fills it. Counts such as limitNum, webLimitNum, webAvaiNum and orderNum
 * are kept as strings, so callers that compare or add them must parse them first.
 */
package com.taltalio.plannedimmunity.entity;

public class SchedulePeriod {
    /**
     * 时段ID
     */
    private String id;
    /**
     * 排班日期
     */
    private String scheduleDate;
    /**
     * 排班时段
     */
    private String timePeriod;
    /**
     * Held apart from timePeriod. The constructor fills it from its first argument while
     * timePeriod comes second, so argument order matters.
     */
    private String schedulePeriod;

    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 排班星期
     */
    private String scheduleWeek;
    /**
     * 排班状态
     */
    private String scheduleStatus;
    /**
     * 机构ID
     */
    private String hospitalId;
    /**
     * 机构名称
     */
    private String hospitalName;
    /**
     * 科室ID
     */
    private String ouatId;
    /**
     * 号源产生方式
     */
    private String sourceGenerated;

    /**
     * Numeric status kept alongside the string scheduleStatus. The two are independent fields, and
     * this one stays 0 unless setStatus is called, because the constructor does not set it.
     */
    private int status;
    /**
     * 号源总数
     */
    private String limitNum;
    /**
     * 线上约种人数
     */
    private String webLimitNum;
    /**
     * 可用号源
     */
    private String webAvaiNum;
    /**
     * 约种顺序
     */
    private String orderNum;

    /**
     * Parameter order is schedulePeriod, timePeriod, webLimitNum, orderNum, which differs from the
     * field declaration order. Swapping the first two still compiles because both are strings.
     * There is no no-argument constructor, so code creating instances must supply these four
     * values.
     */
    public SchedulePeriod(String schedulePeriod, String timePeriod, String webLimitNum, String orderNum) {
        this.schedulePeriod = schedulePeriod;
        this.timePeriod = timePeriod;
        this.webLimitNum = webLimitNum;
        this.orderNum = orderNum;
    }
    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getWebLimitNum() {
        return webLimitNum;
    }

    public void setWebLimitNum(String webLimitNum) {
        this.webLimitNum = webLimitNum;
    }

    public String getWebAvaiNum() {
        return webAvaiNum;
    }

    public void setWebAvaiNum(String webAvaiNum) {
        this.webAvaiNum = webAvaiNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getSchedulePeriod() {
        return schedulePeriod;
    }

    public void setSchedulePeriod(String schedulePeriod) {
        this.schedulePeriod = schedulePeriod;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public String getScheduleWeek() {
        return scheduleWeek;
    }

    public void setScheduleWeek(String scheduleWeek) {
        this.scheduleWeek = scheduleWeek;
    }

    public String getSourceGenerated() {
        return sourceGenerated;
    }

    public void setSourceGenerated(String sourceGenerated) {
        this.sourceGenerated = sourceGenerated;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOuatId() {
        return ouatId;
    }

    public void setOuatId(String ouatId) {
        this.ouatId = ouatId;
    }

    /**
     * Returns the raw int, which unlike the string fields can never be null.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
