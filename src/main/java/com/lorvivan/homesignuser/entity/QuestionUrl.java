/*
 * Holds three URL strings as plain properties with getters and setters; nothing is validated or
 * defaulted, so each getter returns null until its setter has run.
 */
package com.lorvivan.homesignuser.entity;

public class QuestionUrl {
    /***
     * 问卷调查
     */
    private String wjdcUrl;
    private String wjdcUrlNew;
    private String jtbcUrlNew;

    public String getWjdcUrl() {
        return wjdcUrl;
    }

    public void setWjdcUrl(String wjdcUrl) {
        this.wjdcUrl = wjdcUrl;
    }

    public String getWjdcUrlNew() {
        return wjdcUrlNew;
    }

    public void setWjdcUrlNew(String wjdcUrlNew) {
        this.wjdcUrlNew = wjdcUrlNew;
    }

    public String getJtbcUrlNew() {
        return jtbcUrlNew;
    }

    public void setJtbcUrlNew(String jtbcUrlNew) {
        this.jtbcUrlNew = jtbcUrlNew;
    }
}
