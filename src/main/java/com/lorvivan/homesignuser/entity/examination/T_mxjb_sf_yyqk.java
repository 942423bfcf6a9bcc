/*
 * Holds one record of yysj, ywmc, ywyf, ywyl and fyycx text values and orders records by yysj,
 * with the largest string first and null last.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

public class T_mxjb_sf_yyqk implements Serializable, Comparable<T_mxjb_sf_yyqk> {
    private String yysj;

    public String getYysj() {
        return yysj;
    }

    public void setYysj(String yysj) {
        this.yysj = yysj;
    }

    private String ywmc;

    public String getYwmc() {
        return ywmc;
    }

    public void setYwmc(String ywmc) {
        this.ywmc = ywmc;
    }

    private String ywyf;

    public String getYwyf() {
        return ywyf;
    }

    public void setYwyf(String ywyf) {
        this.ywyf = ywyf;
    }

    private String ywyl;

    public String getYwyl() {
        return ywyl;
    }

    public void setYwyl(String ywyl) {
        this.ywyl = ywyl;
    }

    private String fyycx;

    public String getFyycx() {
        return fyycx;
    }

    public void setFyycx(String fyycx) {
        this.fyycx = fyycx;
    }

    /** Newest first (by its date). */
    @Override
    public int compareTo(T_mxjb_sf_yyqk other) {
        // Swapping the operands reverses String order: yysj "b" here against "a" in other gives
        // "a".compareTo("b") < 0, so this record sorts first. Lexical order follows time only if
        // all yysj strings share one padded layout, and other must not be null.
        String a = yysj, b = other.yysj;
        // A null yysj goes after every set value and two nulls compare equal, so a stable sort
        // such as Collections.sort keeps them in input order.
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return b.compareTo(a);
    }
}
