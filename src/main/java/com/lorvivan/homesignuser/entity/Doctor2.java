/*
 * Holds six String fields for one doctor entry, each with a plain accessor. It keeps id and drId
 * as separate values, so code must pick the one it needs, and setting one never changes the other.
 * drImageurl is stored as given, with no check on its form.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class Doctor2 implements Serializable {
    private String drName;

    public String getDrName() {
        return drName;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String drId;

    public String getDrId() {
        return drId;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    private String drGender;

    public String getDrGender() {
        return drGender;
    }

    public void setDrGender(String drGender) {
        this.drGender = drGender;
    }

    private String workType;

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    private String drImageurl;

    public String getDrImageurl() {
        return drImageurl;
    }

    public void setDrImageurl(String drImageurl) {
        this.drImageurl = drImageurl;
    }
}
