/*
 * Holds a team's name, selection flag, doctor list, num and hospId, and can copy itself with
 * clone.
 */
package com.lorvivan.homesignuser.entity.signmanager;

import java.io.Serializable;
import java.util.List;

public class DoctorTeamInfo implements Serializable, Cloneable {
    private String teamName;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    private List<DoctorInfo> drList;

    public List<DoctorInfo> getDrList() {
        return drList;
    }

    public void setDrList(List<DoctorInfo> drList) {
        this.drList = drList;
    }

    /**
     * num is a string, so any numeric use has to parse it and allow for null.
     */
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    private String hospId;

    public String getHospId() {
        return hospId;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    /**
     * This is a shallow copy from Object.clone: check, num and the strings are copied, but drList
     * is the same list object. Adding or removing doctors through the copy therefore changes the
     * original too, while setCheck on the copy does not. The declared exception never occurs
     * because the class implements Cloneable, yet callers must still catch it.
     */
    @Override
    public DoctorTeamInfo clone() throws CloneNotSupportedException {
        return (DoctorTeamInfo) super.clone();
    }
}
