/*
 * Holds the eight text fields of a guide template, each a String stored as given and null until
 * set. Instances reach cards through TcmGuideData's resultList, and nothing here checks or fills
 * them.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class TcmGuideMould implements Serializable {
    /**
     * There is no constructor taking values, so every slot is filled through its setter.
     */
    private String strTzlx;

    public String getStrTzlx() {
        return strTzlx;
    }

    public void setStrTzlx(String strTzlx) {
        this.strTzlx = strTzlx;
    }

    private String qzts;

    public String getQzts() {
        return qzts;
    }

    public void setQzts(String qzts) {
        this.qzts = qzts;
    }

    private String ysty;

    public String getYsty() {
        return ysty;
    }

    public void setYsty(String ysty) {
        this.ysty = ysty;
    }

    private String qjts;

    public String getQjts() {
        return qjts;
    }

    public void setQjts(String qjts) {
        this.qjts = qjts;
    }

    private String ydbj;

    public String getYdbj() {
        return ydbj;
    }

    public void setYdbj(String ydbj) {
        this.ydbj = ydbj;
    }

    private String xwbj;

    public String getXwbj() {
        return xwbj;
    }

    public void setXwbj(String xwbj) {
        this.xwbj = xwbj;
    }

    private String qt;

    public String getQt() {
        return qt;
    }

    public void setQt(String qt) {
        this.qt = qt;
    }

    /**
     * Separate from strTzlx; setting either one leaves the other as it was.
     */
    private String tzlx;

    public String getTzlx() {
        return tzlx;
    }

    public void setTzlx(String tzlx) {
        this.tzlx = tzlx;
    }
}
