/*
 * Carries one baby's profile as plain mutable fields and is Serializable so it can be passed whole
 * through Java serialization. Most fields are strings even when they hold ages, dates or flags, so
 * callers must parse them. Two fields differ: appointed is a real boolean, and showPlan is an int
 * flag read only through isShowPlan. code has a getter but no setter in this class.
 */
package com.taltalio.plannedimmunity.entity;

import java.io.Serializable;

public class Baby implements Serializable {
    private String id;
    private String code;
    private String name;
    /**
     * age, showAge and monthAge are three separate strings, and no method here derives one from
     * another.
     */
    private String age;
    private String showAge;
    private String sex;
    private String birthDay;
    /**
     * This is a primitive boolean, so an unset value reads as false.
     */
    private boolean appointed;
    private String guardianName;
    private String defaultHospitalName;
    private String hospitalPhone;
    private String defaultHospitalId;
    private String barCode;
    private String needRemind;
    private String monthAge;
    /**
     * This integer flag defaults to 0 when never filled, and isShowPlan reports 0 as false.
     */
    private int showPlan;


    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public boolean isAppointed() {
        return appointed;
    }

    public void setAppointed(boolean appointed) {
        this.appointed = appointed;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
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

    public String getBirthDay() {
        return birthDay;
    }
    public String getShowAge() {
        return showAge;
    }

    /**
     * The parameter is named age, but it writes showAge, not the age field.
     */
    public void setShowAge(String age) {
        this.showAge = age;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDefaultHospitalName() {
        return defaultHospitalName;
    }

    public void setDefaultHospitalName(String defaultHospitalName) {
        this.defaultHospitalName = defaultHospitalName;
    }

    public String getHospitalPhone() {
        return hospitalPhone;
    }

    public void setHospitalPhone(String hospitalPhone) {
        this.hospitalPhone = hospitalPhone;
    }

    public String getDefaultHospitalId() {
        return defaultHospitalId;
    }

    public void setDefaultHospitalId(String defaultHospitalId) {
        this.defaultHospitalId = defaultHospitalId;
    }

    public String getCode() {
        return code;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getNeedRemind() {
        return needRemind;
    }

    public void setNeedRemind(String needRemind) {
        this.needRemind = needRemind;
    }

    public String getMonthAge() {
        return monthAge;
    }

    public void setMonthAge(String monthAge) {
        this.monthAge = monthAge;
    }

    /**
     * Returns true only for the value 1; 0, 2 or any other number gives false.
     */
    public boolean isShowPlan() {
        return showPlan == 1;
    }
}
