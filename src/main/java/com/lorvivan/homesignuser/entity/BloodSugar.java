/*
 * Holds a blood sugar record as seven independent String fields with plain accessors; nothing is
 * parsed, checked or defaulted, and an unset field reads back as null.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class BloodSugar implements Serializable {
    private String bloodglu;

    public String getBloodglu() {
        return bloodglu;
    }

    public void setBloodglu(String bloodglu) {
        this.bloodglu = bloodglu;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String bgstate;

    public String getBgstate() {
        return bgstate;
    }

    public void setBgstate(String bgstate) {
        this.bgstate = bgstate;
    }

    private String symptom;

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    private String testtime;

    public String getTesttime() {
        return testtime;
    }

    public void setTesttime(String testtime) {
        this.testtime = testtime;
    }

    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * strGlu is stored apart from bloodglu and no code here derives one from the other, so a
     * caller that relies on both must set each one itself.
     */
    private String strGlu;

    public String getStrGlu() {
        return strGlu;
    }

    public void setStrGlu(String strGlu) {
        this.strGlu = strGlu;
    }
}
