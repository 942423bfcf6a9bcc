/*
 * Carries eight Strings with pass-through getters and setters; nothing here parses them or ties
 * one value to another.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class SettingAlarmResult implements Serializable {
    /**
     * wsUserId, wsType and wsState are independent; none is derived from another.
     */
    private String wsUserId;

    public String getWsUserId() {
        return wsUserId;
    }

    public void setWsUserId(String wsUserId) {
        this.wsUserId = wsUserId;
    }

    private String wsType;

    public String getWsType() {
        return wsType;
    }

    public void setWsType(String wsType) {
        this.wsType = wsType;
    }

    private String wsState;

    public String getWsState() {
        return wsState;
    }

    public void setWsState(String wsState) {
        this.wsState = wsState;
    }

    /**
     * Kept as text; nothing in the class compares it with the clock fields or limits their use.
     */
    private String wsNum;

    public String getWsNum() {
        return wsNum;
    }

    public void setWsNum(String wsNum) {
        this.wsNum = wsNum;
    }

    /**
     * clock1 to clock4 are four fixed slots rather than a list, so supporting a fifth needs a new
     * field and accessors. Unset slots stay null.
     */
    private String clock1;

    public String getClock1() {
        return clock1;
    }

    public void setClock1(String clock1) {
        this.clock1 = clock1;
    }

    private String clock2;

    public String getClock2() {
        return clock2;
    }

    public void setClock2(String clock2) {
        this.clock2 = clock2;
    }

    private String clock3;

    public String getClock3() {
        return clock3;
    }

    public void setClock3(String clock3) {
        this.clock3 = clock3;
    }

    private String clock4;

    public String getClock4() {
        return clock4;
    }

    public void setClock4(String clock4) {
        this.clock4 = clock4;
    }
}
