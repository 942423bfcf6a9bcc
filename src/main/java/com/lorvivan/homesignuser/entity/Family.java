/*
 * Holds one family member's record as a plain Serializable bean, with string fields for identity,
 * patient, sign and state data plus a boolean selection flag, each behind a plain getter and
 * setter with no checks or conversions between them.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/**
 * No field is transient, so Java serialization writes all of them, including isCheck; with no
 * serialVersionUID declared, adding or removing fields changes the computed one.
 */
public class Family implements Serializable{
    /**
     * Every String field starts as null until set, and each getter returns whatever was last
     * assigned, null included.
     */
    private String mfFmName;
    private String id;
    private String mfFmIdno;
    private String mfFmNickCode;
    private String mfFmNickName;
    private String mfFmPatientId;
    private String mfFmPatientCard;
    private String mfMyPatientId;
    private String strPatientGender;
    /**
     * Age and birthday are stored independently as strings; setting one never updates the other.
     */
    private String strPatientAge;
    private String strPatientBirthday;
    private String strCityCode;
    private String patientSignState;
    private String patientSignPayState;
    private String signType;
    private String mfFmState;
    /**
     * Defaults to false; the accessors follow JavaBean boolean naming, isCheck() and setCheck(),
     * so property-based tools see a property named check.
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMfFmIdno() {
        return mfFmIdno;
    }

    public void setMfFmIdno(String mfFmIdno) {
        this.mfFmIdno = mfFmIdno;
    }

    public String getMfFmName() {
        return mfFmName;
    }

    public void setMfFmName(String mfFmName) {
        this.mfFmName = mfFmName;
    }

    public String getMfFmNickCode() {
        return mfFmNickCode;
    }

    public void setMfFmNickCode(String mfFmNickCode) {
        this.mfFmNickCode = mfFmNickCode;
    }

    public String getMfFmNickName() {
        return mfFmNickName;
    }

    public void setMfFmNickName(String mfFmNickName) {
        this.mfFmNickName = mfFmNickName;
    }

    public String getMfFmPatientId() {
        return mfFmPatientId;
    }

    public void setMfFmPatientId(String mfFmPatientId) {
        this.mfFmPatientId = mfFmPatientId;
    }

    public String getMfMyPatientId() {
        return mfMyPatientId;
    }

    public void setMfMyPatientId(String mfMyPatientId) {
        this.mfMyPatientId = mfMyPatientId;
    }

    public String getMfFmPatientCard() {
        return mfFmPatientCard;
    }

    public void setMfFmPatientCard(String mfFmPatientCard) {
        this.mfFmPatientCard = mfFmPatientCard;
    }

    public String getStrPatientGender() {
        return strPatientGender;
    }

    public void setStrPatientGender(String strPatientGender) {
        this.strPatientGender = strPatientGender;
    }

    public String getStrPatientAge() {
        return strPatientAge;
    }

    public void setStrPatientAge(String strPatientAge) {
        this.strPatientAge = strPatientAge;
    }

    public String getStrPatientBirthday() {
        return strPatientBirthday;
    }

    public void setStrPatientBirthday(String strPatientBirthday) {
        this.strPatientBirthday = strPatientBirthday;
    }

    public String getStrCityCode() {
        return strCityCode;
    }

    public void setStrCityCode(String strCityCode) {
        this.strCityCode = strCityCode;
    }

    public String getPatientSignState() {
        return patientSignState;
    }

    public void setPatientSignState(String patientSignState) {
        this.patientSignState = patientSignState;
    }

    public String getPatientSignPayState() {
        return patientSignPayState;
    }

    /**
     * Sign state and sign pay state are separate fields, and nothing here keeps them consistent
     * with each other.
     */
    public void setPatientSignPayState(String patientSignPayState) {
        this.patientSignPayState = patientSignPayState;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getMfFmState() {
        return mfFmState;
    }

    public void setMfFmState(String mfFmState) {
        this.mfFmState = mfFmState;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check, so it does not shadow the field and the assignment needs no
     * this prefix.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
