/*
 * Serializable holder of one doctor's values, all strings with plain getters and setters. No
 * checks and no defaults, so fields not set stay null.
 */
package com.torlerio.convenie.appointment.bean;

import java.io.Serializable;

public class AppoDoctor implements Serializable {

    /**
     * id and doctorId are separate fields, and nothing here keeps them in step or derives one from
     * the other.
     */
    private String id;
    private String doctorId;
    private String name;
    private String photo;
    private String sex;
    private String gradeName;
    private String skill;
    /**
     * A string, not a boolean, so callers compare its text. This class gives its values no
     * meaning.
     */
    private String focusStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(String focusStatus) {
        this.focusStatus = focusStatus;
    }
}
