/*
 * Holds one in-patient stay as strings plus one boolean flag, Serializable so it can travel in
 * intent extras under "record". InPatientBillActivity sends its inHospNo, checkStartTime and
 * checkEndTime as inHospNo, startTime and endTime. InPatientBillDetailActivity sends inHospNo to
 * fetch the fees. Times and fees are kept as strings and never parsed here.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;

public class InRecord implements Serializable {

    private String inHospNo;
    private String checkStartTime;
    private String checkEndTime;
    private String comeHospTime;
    private String departName;
    private String doctorName;
    private String status;
    private String totalFee;
    /**
     * A primitive, so it reads false until it is set.
     */
    private boolean needGetFeeList;

    public String getInHospNo() {
        return inHospNo;
    }

    public void setInHospNo(String inHospNo) {
        this.inHospNo = inHospNo;
    }

    public String getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    public String getComeHospTime() {
        return comeHospTime;
    }

    public void setComeHospTime(String comeHospTime) {
        this.comeHospTime = comeHospTime;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public boolean isNeedGetFeeList() {
        return needGetFeeList;
    }

    public void setNeedGetFeeList(boolean needGetFeeList) {
        this.needGetFeeList = needGetFeeList;
    }
}
