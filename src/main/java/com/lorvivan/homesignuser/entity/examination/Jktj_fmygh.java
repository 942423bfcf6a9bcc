/*
 * Holds an entry with jzrq, ymmc and jzyy strings and orders entries by jzrq, newest text first.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

public class Jktj_fmygh implements Serializable, Comparable<Jktj_fmygh> {
    private String jzrq;

    public String getJzrq() {
        return jzrq;
    }

    public void setJzrq(String jzrq) {
        this.jzrq = jzrq;
    }

    private String ymmc;

    public String getYmmc() {
        return ymmc;
    }

    public void setYmmc(String ymmc) {
        this.ymmc = ymmc;
    }

    private String jzyy;

    public String getJzyy() {
        return jzyy;
    }

    public void setJzyy(String jzyy) {
        this.jzyy = jzyy;
    }

    /** Newest first (by its date). */
    @Override
    public int compareTo(Jktj_fmygh other) {
        // Reverse text order: with jzrq "05" here and "12" on other, the result is positive and
        // this entry sorts after; null jzrq goes last, two nulls tie.
        String a = jzrq, b = other.jzrq;
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return b.compareTo(a);
    }
}
