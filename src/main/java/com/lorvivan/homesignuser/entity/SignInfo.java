/*
 * Bean of four string identifiers, id, signHospId, signTeamId and signDrId, each exposed through a
 * getter and setter with no checks, so any field not set reads as null.
 */
package com.lorvivan.homesignuser.entity;

public class SignInfo {
    private String id;
    private String signHospId;
    private String signTeamId;
    private String signDrId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSignHospId() {
        return signHospId;
    }

    public void setSignHospId(String signHospId) {
        this.signHospId = signHospId;
    }

    public String getSignTeamId() {
        return signTeamId;
    }

    public void setSignTeamId(String signTeamId) {
        this.signTeamId = signTeamId;
    }

    public String getSignDrId() {
        return signDrId;
    }

    public void setSignDrId(String signDrId) {
        this.signDrId = signDrId;
    }
}
