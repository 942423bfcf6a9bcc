/*
 * Holds one vaccination reservation with its order, payment, refund and queue details, almost all
 * as raw strings. Nested data hangs off two fields: a list of Vaccine entries and a Queue snapshot
 * of the vaccination line. Two string flags become booleans through methods of opposite polarity:
 * isJwx is true only for "1", while isShowProcess is false only for "1". Fields without setters,
 * such as orderNo, sequence or verifyCode, can only be read through this class.
 */
package com.taltalio.plannedimmunity.entity;

import android.text.TextUtils;

import java.util.List;

public class Reservation {
    private String id;
    private String name;
    //月龄
    private String age;
    private String showAge;
    private String process;
    private String appointType;
    private String processStatus;
    /**
     * countDown, payLeftTime and watchLeftTime are kept as text, and nothing here parses them into
     * a duration.
     */
    private String countDown;
    //退款状态
    private String refundStatus;
    //支付类型
    private String payType;
    private String orderTime;
    private String amount;
    private String tradeChannel;
    private String birthDay;
    private String hospName;
    //订单编号
    private String orderNo;
    private String payRecordId;
    //支付状态
    private String payStatus;
    private String tradeTime;
    private String schedDate;
    private String schedPeriod;
    //序号
    private String sequence;
    private String vaccinationTime;
    private String vaccNames;
    private String status;
    /**
     * This is a primitive boolean, so it reads false unless filled; nothing in this class computes
     * it from schedDate.
     */
    private boolean sameDay;

    private String verifyCode;

    /**
     * Stays null until filled. vaccNames is a separate string field and is not derived from this
     * list.
     */
    private List<Vaccine> vaccines;
    //医生姓名
    private String doctorName;
    //接待医生的工号
    private String workNumber;
    private String timePeriod;
    /**
     * Like appointType and processStatus, reservationType is a raw string, and it has no accessor
     * in this class.
     */
    private String reservationType;
    //为"1"时不显示流程
    private String showProcess;
    private String payLeftTime;
    private String watchLeftTime;

    /**
     * A Queue snapshot whose getters expose only the sort order, the waiting count and the
     * department name.
     */
    private Queue vaccinationQueueInfo;

    private String warmNotice;
    //接种凭证
    private String checkCode;
    /**
     * A raw string flag, read through isJwx and written through setIsJwx; the field shares its
     * name with the method.
     */
    private String isJwx;

    public String getId() {
        return id;
    }

    public String getPayRecordId() {
        return payRecordId;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getShowAge() {
        return showAge;
    }


    public void setShowAge(String showAge) {
        this.showAge = showAge;
    }

    /**
     * Declared between methods, but it is an ordinary field like the rest and defaults to null.
     */
    private String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getAppointType() {
        return appointType;
    }

    public void setAppointType(String appointType) {
        this.appointType = appointType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSchedDate() {
        return schedDate;
    }

    public void setSchedDate(String schedDate) {
        this.schedDate = schedDate;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this
     * Reservation.
     */
    public List<Vaccine> getVaccines() {
        return vaccines;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getTradeChannel() {
        return tradeChannel;
    }

    public void setTradeChannel(String tradeChannel) {
        this.tradeChannel = tradeChannel;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getVaccinationTime() {
        return vaccinationTime;
    }

    public String getSequence() {
        return sequence;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public String getSchedPeriod() {
        return schedPeriod;
    }

    public String getPayLeftTime() {
        return payLeftTime;
    }

    public void setPayLeftTime(String payLeftTime) {
        this.payLeftTime = payLeftTime;
    }

    public void setWatchLeftTime(String watchLeftTime) {
        this.watchLeftTime = watchLeftTime;
    }

    public String getWatchLeftTime() {
        return watchLeftTime;
    }

    public boolean isSameDay() {
        return sameDay;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    /**
     * Returns the Queue object held here, or null when no queue info was filled.
     */
    public Queue getVaccinationQueueInfo(){
        return vaccinationQueueInfo;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getVaccNames() {
        return vaccNames;
    }

    public void setVaccNames(String vaccNames) {
        this.vaccNames = vaccNames;
    }

    public boolean isJwx() {
        // TextUtils.equals treats null as unequal to "1", so a missing flag gives false; "0",
        // "true" or any other text also gives false.
        return TextUtils.equals(isJwx,"1");
    }

    /**
     * Takes the raw string; later, only "1" makes isJwx return true.
     */
    public void setIsJwx(String isJwx) {
        this.isJwx = isJwx;
    }

    public boolean isShowProcess(){
        // The check is inverted: null, empty or any value other than "1" returns true. The process
        // is therefore shown by default and hidden only when the flag is exactly "1".
        return !TextUtils.equals(showProcess, "1");
    }

    public String getWarmNotice() {
        return warmNotice;
    }
}
