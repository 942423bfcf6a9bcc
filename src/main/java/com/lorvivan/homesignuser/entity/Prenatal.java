/*
 * Carries one record as String properties with pass-through getters and setters, plus an ordering
 * on sfrq00 so lists of records can be sorted with Collections.sort or kept in sorted collections.
 * Values are never parsed or checked. The default serialVersionUID is computed from the class
 * shape and changes whenever a field or non-private method is added, removed or renamed, which
 * makes earlier serialized instances unreadable.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class Prenatal implements Serializable, Comparable<Prenatal> {
    private String cbbj00;

    public String getCbbj00() {
        return cbbj00;
    }

    public void setCbbj00(String cbbj00) {
        this.cbbj00 = cbbj00;
    }

    /**
     * The only field compareTo reads. Changing it on a record already inside a sorted collection
     * leaves that collection out of order.
     */
    private String sfrq00;

    public String getSfrq00() {
        return sfrq00;
    }

    public void setSfrq00(String sfrq00) {
        this.sfrq00 = sfrq00;
    }

    private String yz0000;

    public String getYz0000() {
        return yz0000;
    }

    public void setYz0000(String yz0000) {
        this.yz0000 = yz0000;
    }

    private String zs0000;

    public String getZs0000() {
        return zs0000;
    }

    public void setZs0000(String zs0000) {
        this.zs0000 = zs0000;
    }

    private String tz0000;

    public String getTz0000() {
        return tz0000;
    }

    public void setTz0000(String tz0000) {
        this.tz0000 = tz0000;
    }

    private String ckjcgg;

    public String getCkjcgg() {
        return ckjcgg;
    }

    public void setCkjcgg(String ckjcgg) {
        this.ckjcgg = ckjcgg;
    }

    private String ckjcfw;

    public String getCkjcfw() {
        return ckjcfw;
    }

    public void setCkjcfw(String ckjcfw) {
        this.ckjcfw = ckjcfw;
    }

    private String ckjctw;

    public String getCkjctw() {
        return ckjctw;
    }

    public void setCkjctw(String ckjctw) {
        this.ckjctw = ckjctw;
    }

    private String cktxl0;

    public String getCktxl0() {
        return cktxl0;
    }

    public void setCktxl0(String cktxl0) {
        this.cktxl0 = cktxl0;
    }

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

    private String xhdb00;

    public String getXhdb00() {
        return xhdb00;
    }

    public void setXhdb00(String xhdb00) {
        this.xhdb00 = xhdb00;
    }

    private String ndb000;

    public String getNdb000() {
        return ndb000;
    }

    public void setNdb000(String ndb000) {
        this.ndb000 = ndb000;
    }

    private String qtfzjc;

    public String getQtfzjc() {
        return qtfzjc;
    }

    public void setQtfzjc(String qtfzjc) {
        this.qtfzjc = qtfzjc;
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

    private String xcsfrq;

    public String getXcsfrq() {
        return xcsfrq;
    }

    public void setXcsfrq(String xcsfrq) {
        this.xcsfrq = xcsfrq;
    }

    private String sfysqm;

    public String getSfysqm() {
        return sfysqm;
    }

    public void setSfysqm(String sfysqm) {
        this.sfysqm = sfysqm;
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

    /** Newest first (by its date). */
    @Override
    public int compareTo(Prenatal other) {
        // Both values are read straight from the fields, so a null other throws
        // NullPointerException before any comparison.
        String a = sfrq00, b = other.sfrq00;
        // A record with a null value on this side sorts after any non-null one: null against "X"
        // returns 1, and two nulls return 0.
        if (a == null) return b == null ? 0 : 1;
        // Reached only when a is non-null, so a record with a value goes before one without: "X"
        // against null returns -1.
        if (b == null) return -1;
        // The arguments are swapped to reverse the order, and the comparison runs on text,
        // character by character. For a "10" and b "9", "9".compareTo("10") is 8, which is
        // positive, so the record holding "9" comes first.
        return b.compareTo(a);
    }
}
