/*
 * Serializable record of one result item, with score df, counts qjts and qzts, tzName, tzbs with
 * tzbsName, and further text fields, all held as strings with plain getters and setters. compareTo
 * sorts items by df converted through StringUtil.toInt, highest first, and returns 0 whenever
 * either df is null or empty. How decimal or non-numeric df text compares depends on what
 * StringUtil.toInt returns for it, since no parsing is done here.
 */
package com.lorvivan.homesignuser.entity;

import android.text.TextUtils;

import com.fenbetor.library.util.StringUtil;

import java.io.Serializable;

public class TcmResultItem implements Serializable, Comparable<TcmResultItem> {

    /**
     * "other": "-121111",
     * "df": "-15",
     * "qjts": "30",
     * "id": "156945632059920180",
     * "qzts": "0",
     * "tzName": "耳穴贴敷治疗（理气通滞类）",
     * "tzType": null,
     * "tzbs": "JKTJ",
     * "tzbsName": "健康推荐"
     */
    private String jlId;
    private String df;
    private String other;
    private String qjts;
    private String id;
    private String qzts;
    private String tzName;
    private String tzType;
    private String tzbs;
    private String tzbsName;
    private String xwbj;
    private String ydbj;
    private String ysty;

    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getQjts() {
        return qjts;
    }

    public void setQjts(String qjts) {
        this.qjts = qjts;
    }

    public String getQzts() {
        return qzts;
    }

    public void setQzts(String qzts) {
        this.qzts = qzts;
    }

    public String getTzName() {
        return tzName;
    }

    public void setTzName(String tzName) {
        this.tzName = tzName;
    }

    public String getTzType() {
        return tzType;
    }

    public void setTzType(String tzType) {
        this.tzType = tzType;
    }

    public String getTzbs() {
        return tzbs;
    }

    public void setTzbs(String tzbs) {
        this.tzbs = tzbs;
    }

    public String getTzbsName() {
        return tzbsName;
    }

    public void setTzbsName(String tzbsName) {
        this.tzbsName = tzbsName;
    }

    public String getXwbj() {
        return xwbj;
    }

    public void setXwbj(String xwbj) {
        this.xwbj = xwbj;
    }

    public String getYdbj() {
        return ydbj;
    }

    public void setYdbj(String ydbj) {
        this.ydbj = ydbj;
    }

    public String getYsty() {
        return ysty;
    }

    public void setYsty(String ysty) {
        this.ysty = ysty;
    }

    public String getJlId() {
        return jlId;
    }

    public void setJlId(String jlId) {
        this.jlId = jlId;
    }

    @Override
    public int compareTo(TcmResultItem another) {
        int num = 0;
        // Null or empty df on either side skips the comparison, so that pair counts as equal and
        // num stays 0.
        if (!TextUtils.isEmpty(df) && !TextUtils.isEmpty(another.getDf())) {
            int ours = StringUtil.toInt(df);
            int others = StringUtil.toInt(another.getDf());
            // Higher score first: for df "2" against "-15", 2 > -15 returns -1, placing 2 before
            // -15, while the reverse pair returns 1.
            if (ours > others) {
                num = -1;
            } else if (ours == others) {
                num = 0;
            } else {
                num = 1;
            }
        }

        return num;
    }
}
