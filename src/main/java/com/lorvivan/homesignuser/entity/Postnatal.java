/*
 * Carries one record as twenty String properties, each with a getter and setter that pass the
 * value through, so null, empty or malformed text is kept as given. Several names (sfrq00, xyssy0,
 * xyszy0, fl0000, zd0000, zz0000, xcsfrq, zzyy00, zzjgks) also appear in Prenatal, but the classes
 * share no supertype beyond Serializable and nothing copies values between them. Serialization
 * relies on the default serialVersionUID, which Java computes from the class shape. Adding,
 * removing or renaming a field or non-private method therefore makes earlier serialized instances
 * unreadable.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class Postnatal implements Serializable {
    /**
     * Prenatal sorts on a field of this same name, but Postnatal does not implement Comparable, so
     * sorting a list of these needs an explicit Comparator.
     */
    private String sfrq00;

    public String getSfrq00() {
        return sfrq00;
    }

    public void setSfrq00(String sfrq00) {
        this.sfrq00 = sfrq00;
    }

    private String fmrq00;

    public String getFmrq00() {
        return fmrq00;
    }

    public void setFmrq00(String fmrq00) {
        this.fmrq00 = fmrq00;
    }

    private String cyrq00;

    public String getCyrq00() {
        return cyrq00;
    }

    public void setCyrq00(String cyrq00) {
        this.cyrq00 = cyrq00;
    }

    /**
     * Held as text like every other field. No numeric type is used, so parsing and range checks,
     * if any, happen in callers.
     */
    private String tiwen0;

    public String getTiwen0() {
        return tiwen0;
    }

    public void setTiwen0(String tiwen0) {
        this.tiwen0 = tiwen0;
    }

    private String ybjkqk;

    public String getYbjkqk() {
        return ybjkqk;
    }

    public void setYbjkqk(String ybjkqk) {
        this.ybjkqk = ybjkqk;
    }

    private String ybxlzk;

    public String getYbxlzk() {
        return ybxlzk;
    }

    public void setYbxlzk(String ybxlzk) {
        this.ybxlzk = ybxlzk;
    }

    /**
     * xyssy0 and xyszy0 are two separate properties; setting one never changes the other.
     */
    private String xyssy0;

    public String getXyssy0() {
        return xyssy0;
    }

    public void setXyssy0(String xyssy0) {
        this.xyssy0 = xyssy0;
    }

    private String xyszy0;

    public String getXyszy0() {
        return xyszy0;
    }

    public void setXyszy0(String xyszy0) {
        this.xyszy0 = xyszy0;
    }

    private String rf0000;

    public String getRf0000() {
        return rf0000;
    }

    public void setRf0000(String rf0000) {
        this.rf0000 = rf0000;
    }

    private String el0000;

    public String getEl0000() {
        return el0000;
    }

    public void setEl0000(String el0000) {
        this.el0000 = el0000;
    }

    private String zg0000;

    public String getZg0000() {
        return zg0000;
    }

    public void setZg0000(String zg0000) {
        this.zg0000 = zg0000;
    }

    private String sk0000;

    public String getSk0000() {
        return sk0000;
    }

    public void setSk0000(String sk0000) {
        this.sk0000 = sk0000;
    }

    private String fl0000;

    public String getFl0000() {
        return fl0000;
    }

    public void setFl0000(String fl0000) {
        this.fl0000 = fl0000;
    }

    private String zd0000;

    public String getZd0000() {
        return zd0000;
    }

    public void setZd0000(String zd0000) {
        this.zd0000 = zd0000;
    }

    private String zz0000;

    public String getZz0000() {
        return zz0000;
    }

    public void setZz0000(String zz0000) {
        this.zz0000 = zz0000;
    }

    private String qt0000;

    public String getQt0000() {
        return qt0000;
    }

    public void setQt0000(String qt0000) {
        this.qt0000 = qt0000;
    }

    private String xcsfrq;

    public String getXcsfrq() {
        return xcsfrq;
    }

    public void setXcsfrq(String xcsfrq) {
        this.xcsfrq = xcsfrq;
    }

    private String ywys00;

    public String getYwys00() {
        return ywys00;
    }

    public void setYwys00(String ywys00) {
        this.ywys00 = ywys00;
    }

    private String zzyy00;

    public String getZzyy00() {
        return zzyy00;
    }

    public void setZzyy00(String zzyy00) {
        this.zzyy00 = zzyy00;
    }

    private String zzjgks;

    public String getZzjgks() {
        return zzjgks;
    }

    public void setZzjgks(String zzjgks) {
        this.zzjgks = zzjgks;
    }
}
