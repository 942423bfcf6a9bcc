/*
 * Holds an evaluation section as ten String fields, each stored as given and null until set;
 * nothing here counts, parses or cross-checks them, and HealthExaminationReport keeps one instance
 * in jktj_jkpj.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

public class Jktj_jkpj implements Serializable {
    private String jkpj_tjsfyc;

    public String getJkpj_tjsfyc() {
        return jkpj_tjsfyc;
    }

    public void setJkpj_tjsfyc(String jkpj_tjsfyc) {
        this.jkpj_tjsfyc = jkpj_tjsfyc;
    }

    private String jkzd;

    public String getJkzd() {
        return jkzd;
    }

    public void setJkzd(String jkzd) {
        this.jkzd = jkzd;
    }

    /**
     * wxyskz and its three suffixed siblings (_ymjz, _jtzmb, _qt) are independent strings; setting
     * the base field fills none of them.
     */
    private String wxyskz;

    public String getWxyskz() {
        return wxyskz;
    }

    public void setWxyskz(String wxyskz) {
        this.wxyskz = wxyskz;
    }

    private String wxyskz_ymjz;

    public String getWxyskz_ymjz() {
        return wxyskz_ymjz;
    }

    public void setWxyskz_ymjz(String wxyskz_ymjz) {
        this.wxyskz_ymjz = wxyskz_ymjz;
    }

    private String wxyskz_jtzmb;

    public String getWxyskz_jtzmb() {
        return wxyskz_jtzmb;
    }

    public void setWxyskz_jtzmb(String wxyskz_jtzmb) {
        this.wxyskz_jtzmb = wxyskz_jtzmb;
    }

    private String wxyskz_qt;

    public String getWxyskz_qt() {
        return wxyskz_qt;
    }

    public void setWxyskz_qt(String wxyskz_qt) {
        this.wxyskz_qt = wxyskz_qt;
    }

    /**
     * The four numbered fields are fixed slots, not a list: a fifth value needs a new field and
     * accessor pair, and nothing ties how many are filled to jkpj_tjsfyc.
     */
    private String jkpj_tjyc1;

    public String getJkpj_tjyc1() {
        return jkpj_tjyc1;
    }

    public void setJkpj_tjyc1(String jkpj_tjyc1) {
        this.jkpj_tjyc1 = jkpj_tjyc1;
    }

    private String jkpj_tjyc2;

    public String getJkpj_tjyc2() {
        return jkpj_tjyc2;
    }

    public void setJkpj_tjyc2(String jkpj_tjyc2) {
        this.jkpj_tjyc2 = jkpj_tjyc2;
    }

    private String jkpj_tjyc3;

    public String getJkpj_tjyc3() {
        return jkpj_tjyc3;
    }

    public void setJkpj_tjyc3(String jkpj_tjyc3) {
        this.jkpj_tjyc3 = jkpj_tjyc3;
    }

    private String jkpj_tjyc4;

    public String getJkpj_tjyc4() {
        return jkpj_tjyc4;
    }

    public void setJkpj_tjyc4(String jkpj_tjyc4) {
        this.jkpj_tjyc4 = jkpj_tjyc4;
    }
}
