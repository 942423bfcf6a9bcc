package com.lorvivan.homesignuser.entity.signmanager;

import java.io.Serializable;

public class DoctorInfo implements Serializable {
    private String memDrId;

    public String getMemDrId() {
        return memDrId;
    }

    public void setMemDrId(String memDrId) {
        this.memDrId = memDrId;
    }

    private String memTeamid;

    public String getMemTeamid() {
        return memTeamid;
    }

    public void setMemTeamid(String memTeamid) {
        this.memTeamid = memTeamid;
    }

    private String drGender;

    public String getDrGender() {
        return drGender;
    }

    public void setDrGender(String drGender) {
        this.drGender = drGender;
    }

    private String memTeamName;

    public String getMemTeamName() {
        return memTeamName;
    }

    public void setMemTeamName(String memTeamName) {
        this.memTeamName = memTeamName;
    }

    private String memDrName;

    public String getMemDrName() {
        return memDrName;
    }

    public void setMemDrName(String memDrName) {
        this.memDrName = memDrName;
    }

    private String hospId;

    public String getHospId() {
        return hospId;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }
}
