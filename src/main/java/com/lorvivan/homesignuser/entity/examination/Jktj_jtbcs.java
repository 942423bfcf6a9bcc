/*
 * Holds an entry with bjyy, jcrq, ccrq, bcbah and yljgmc strings, ordered by jcrq alone, newest
 * text first.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

public class Jktj_jtbcs implements Serializable, Comparable<Jktj_jtbcs> {
    private String bjyy;

    public String getBjyy() {
        return bjyy;
    }

    public void setBjyy(String bjyy) {
        this.bjyy = bjyy;
    }

    private String jcrq;

    public String getJcrq() {
        return jcrq;
    }

    public void setJcrq(String jcrq) {
        this.jcrq = jcrq;
    }

    private String ccrq;

    public String getCcrq() {
        return ccrq;
    }

    public void setCcrq(String ccrq) {
        this.ccrq = ccrq;
    }

    private String bcbah;

    public String getBcbah() {
        return bcbah;
    }

    public void setBcbah(String bcbah) {
        this.bcbah = bcbah;
    }

    private String yljgmc;

    public String getYljgmc() {
        return yljgmc;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    /** Newest first (by its date). */
    @Override
    public int compareTo(Jktj_jtbcs other) {
        // Only jcrq is compared, so entries with equal jcrq tie even if ccrq differs. In reverse
        // text order "12" sorts before "05"; a null jcrq sorts last, two nulls tie.
        String a = jcrq, b = other.jcrq;
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return b.compareTo(a);
    }
}
