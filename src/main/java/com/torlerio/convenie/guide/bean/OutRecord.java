/*
 * Holds one record: id, regNo, regTime, departName, doctorName, regFee, totalFee and a
 * needGetFeeList flag, all stored as given with no checks. Fees and times are Strings, so adding
 * fees or comparing times means parsing them first, and a null or malformed value falls to the
 * caller.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;

public class OutRecord implements Serializable {

    private String id;
    private String regNo;
    private String regTime;
    private String departName;
    private String doctorName;
    private String regFee;
    private String totalFee;
    /**
     * A primitive boolean, so it is false until set and never null, unlike every other field here.
     */
    private boolean needGetFeeList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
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

    public String getRegFee() {
        return regFee;
    }

    public void setRegFee(String regFee) {
        this.regFee = regFee;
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
