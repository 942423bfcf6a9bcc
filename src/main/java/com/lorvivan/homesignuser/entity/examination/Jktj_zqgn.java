/*
 * Holds one record of jktj_zqgn_ text values, each in a private String with a direct getter and
 * setter. No value is checked or derived from another, and Java serialization carries all of them
 * since none is transient.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

/**
 * Fields begin as null, so a value the producer never set reads back as null, not as an empty
 * string.
 */
public class Jktj_zqgn implements Serializable {
    private String jktj_zqgn_kqkc;

    public String getJktj_zqgn_kqkc() {
        return jktj_zqgn_kqkc;
    }

    public void setJktj_zqgn_kqkc(String jktj_zqgn_kqkc) {
        this.jktj_zqgn_kqkc = jktj_zqgn_kqkc;
    }

    private String jktj_zqgn_kqcl;

    public String getJktj_zqgn_kqcl() {
        return jktj_zqgn_kqcl;
    }

    public void setJktj_zqgn_kqcl(String jktj_zqgn_kqcl) {
        this.jktj_zqgn_kqcl = jktj_zqgn_kqcl;
    }

    private String jktj_zqgn_quechi;

    public String getJktj_zqgn_quechi() {
        return jktj_zqgn_quechi;
    }

    public void setJktj_zqgn_quechi(String jktj_zqgn_quechi) {
        this.jktj_zqgn_quechi = jktj_zqgn_quechi;
    }

    /**
     * jktj_zqgn_quchi0 and jktj_zqgn_yichi0 are separate fields from jktj_zqgn_quechi; setting one
     * leaves the others untouched.
     */
    private String jktj_zqgn_quchi0;

    public String getJktj_zqgn_quchi0() {
        return jktj_zqgn_quchi0;
    }

    public void setJktj_zqgn_quchi0(String jktj_zqgn_quchi0) {
        this.jktj_zqgn_quchi0 = jktj_zqgn_quchi0;
    }

    private String jktj_zqgn_yichi0;

    public String getJktj_zqgn_yichi0() {
        return jktj_zqgn_yichi0;
    }

    public void setJktj_zqgn_yichi0(String jktj_zqgn_yichi0) {
        this.jktj_zqgn_yichi0 = jktj_zqgn_yichi0;
    }

    private String jktj_zqgn_kqyb;

    public String getJktj_zqgn_kqyb() {
        return jktj_zqgn_kqyb;
    }

    public void setJktj_zqgn_kqyb(String jktj_zqgn_kqyb) {
        this.jktj_zqgn_kqyb = jktj_zqgn_kqyb;
    }

    /**
     * The jktj_zqgn_slzy and jktj_zqgn_slyy values, like jktj_zqgn_jzslzy and jktj_zqgn_jzslyy
     * below, are stored as text with no range check, so any numeric use has to parse them and cope
     * with null.
     */
    private String jktj_zqgn_slzy;

    public String getJktj_zqgn_slzy() {
        return jktj_zqgn_slzy;
    }

    public void setJktj_zqgn_slzy(String jktj_zqgn_slzy) {
        this.jktj_zqgn_slzy = jktj_zqgn_slzy;
    }

    private String jktj_zqgn_slyy;

    public String getJktj_zqgn_slyy() {
        return jktj_zqgn_slyy;
    }

    public void setJktj_zqgn_slyy(String jktj_zqgn_slyy) {
        this.jktj_zqgn_slyy = jktj_zqgn_slyy;
    }

    private String jktj_zqgn_jzslzy;

    public String getJktj_zqgn_jzslzy() {
        return jktj_zqgn_jzslzy;
    }

    public void setJktj_zqgn_jzslzy(String jktj_zqgn_jzslzy) {
        this.jktj_zqgn_jzslzy = jktj_zqgn_jzslzy;
    }

    private String jktj_zqgn_jzslyy;

    public String getJktj_zqgn_jzslyy() {
        return jktj_zqgn_jzslyy;
    }

    public void setJktj_zqgn_jzslyy(String jktj_zqgn_jzslyy) {
        this.jktj_zqgn_jzslyy = jktj_zqgn_jzslyy;
    }

    /**
     * Held exactly as given, so an empty string and null stay distinct values for the reader.
     */
    private String jktj_zqgn_tl;

    public String getJktj_zqgn_tl() {
        return jktj_zqgn_tl;
    }

    public void setJktj_zqgn_tl(String jktj_zqgn_tl) {
        this.jktj_zqgn_tl = jktj_zqgn_tl;
    }

    private String jktj_zqgn_ydgn;

    public String getJktj_zqgn_ydgn() {
        return jktj_zqgn_ydgn;
    }

    public void setJktj_zqgn_ydgn(String jktj_zqgn_ydgn) {
        this.jktj_zqgn_ydgn = jktj_zqgn_ydgn;
    }
}
