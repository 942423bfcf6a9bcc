/*
 * Holds one section of examination findings as 23 String fields, all prefixed ct_, each stored
 * exactly as given and null until set. No value is parsed or checked and no field depends on
 * another. HealthExaminationReport keeps one instance in its jktj_ct field.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

public class Jktj_ct implements Serializable {
    /**
     * The fields are independent, so their order here carries no meaning for the accessors.
     */
    private String ct_pf;

    public String getCt_pf() {
        return ct_pf;
    }

    public void setCt_pf(String ct_pf) {
        this.ct_pf = ct_pf;
    }

    private String ct_gm;

    public String getCt_gm() {
        return ct_gm;
    }

    public void setCt_gm(String ct_gm) {
        this.ct_gm = ct_gm;
    }

    private String ct_lbj;

    public String getCt_lbj() {
        return ct_lbj;
    }

    public void setCt_lbj(String ct_lbj) {
        this.ct_lbj = ct_lbj;
    }

    private String ct_ftzx;

    public String getCt_ftzx() {
        return ct_ftzx;
    }

    public void setCt_ftzx(String ct_ftzx) {
        this.ct_ftzx = ct_ftzx;
    }

    /**
     * ct_fhxy and ct_fly are separate slots; passing null to one setter leaves the other
     * untouched.
     */
    private String ct_fhxy;

    public String getCt_fhxy() {
        return ct_fhxy;
    }

    public void setCt_fhxy(String ct_fhxy) {
        this.ct_fhxy = ct_fhxy;
    }

    private String ct_fly;

    public String getCt_fly() {
        return ct_fly;
    }

    public void setCt_fly(String ct_fly) {
        this.ct_fly = ct_fly;
    }

    /**
     * ct_xzxl and ct_xzxinl differ by two letters but are distinct fields with distinct accessors,
     * so check the exact name before reading or writing.
     */
    private String ct_xzxl;

    public String getCt_xzxl() {
        return ct_xzxl;
    }

    public void setCt_xzxl(String ct_xzxl) {
        this.ct_xzxl = ct_xzxl;
    }

    private String ct_xzxinl;

    public String getCt_xzxinl() {
        return ct_xzxinl;
    }

    public void setCt_xzxinl(String ct_xzxinl) {
        this.ct_xzxinl = ct_xzxinl;
    }

    private String ct_xzzy;

    public String getCt_xzzy() {
        return ct_xzzy;
    }

    public void setCt_xzzy(String ct_xzzy) {
        this.ct_xzzy = ct_xzzy;
    }

    /**
     * Five fields share the ct_fb prefix (fbyt, fbbk, fbgd, fbpd, fbydzy); they are kept as
     * separate strings rather than a list or map, so adding one means a new field and accessor
     * pair.
     */
    private String ct_fbyt;

    public String getCt_fbyt() {
        return ct_fbyt;
    }

    public void setCt_fbyt(String ct_fbyt) {
        this.ct_fbyt = ct_fbyt;
    }

    private String ct_fbbk;

    public String getCt_fbbk() {
        return ct_fbbk;
    }

    public void setCt_fbbk(String ct_fbbk) {
        this.ct_fbbk = ct_fbbk;
    }

    private String ct_fbgd;

    public String getCt_fbgd() {
        return ct_fbgd;
    }

    public void setCt_fbgd(String ct_fbgd) {
        this.ct_fbgd = ct_fbgd;
    }

    private String ct_fbpd;

    public String getCt_fbpd() {
        return ct_fbpd;
    }

    public void setCt_fbpd(String ct_fbpd) {
        this.ct_fbpd = ct_fbpd;
    }

    private String ct_fbydzy;

    public String getCt_fbydzy() {
        return ct_fbydzy;
    }

    public void setCt_fbydzy(String ct_fbydzy) {
        this.ct_fbydzy = ct_fbydzy;
    }

    private String ct_xzsz;

    public String getCt_xzsz() {
        return ct_xzsz;
    }

    public void setCt_xzsz(String ct_xzsz) {
        this.ct_xzsz = ct_xzsz;
    }

    /**
     * ct_zbdmbd and ct_gmzz sit between the two prefixed groups and follow the same plain-string
     * pattern.
     */
    private String ct_zbdmbd;

    public String getCt_zbdmbd() {
        return ct_zbdmbd;
    }

    public void setCt_zbdmbd(String ct_zbdmbd) {
        this.ct_zbdmbd = ct_zbdmbd;
    }

    private String ct_gmzz;

    public String getCt_gmzz() {
        return ct_gmzz;
    }

    public void setCt_gmzz(String ct_gmzz) {
        this.ct_gmzz = ct_gmzz;
    }

    /**
     * Five more share ct_fk (fkwy, fkyd, fkgj, fkgt, fkfj), again as independent strings with no
     * group-level accessor.
     */
    private String ct_fkwy;

    public String getCt_fkwy() {
        return ct_fkwy;
    }

    public void setCt_fkwy(String ct_fkwy) {
        this.ct_fkwy = ct_fkwy;
    }

    private String ct_fkyd;

    public String getCt_fkyd() {
        return ct_fkyd;
    }

    public void setCt_fkyd(String ct_fkyd) {
        this.ct_fkyd = ct_fkyd;
    }

    private String ct_fkgj;

    public String getCt_fkgj() {
        return ct_fkgj;
    }

    public void setCt_fkgj(String ct_fkgj) {
        this.ct_fkgj = ct_fkgj;
    }

    private String ct_fkgt;

    public String getCt_fkgt() {
        return ct_fkgt;
    }

    public void setCt_fkgt(String ct_fkgt) {
        this.ct_fkgt = ct_fkgt;
    }

    private String ct_fkfj;

    public String getCt_fkfj() {
        return ct_fkfj;
    }

    public void setCt_fkfj(String ct_fkfj) {
        this.ct_fkfj = ct_fkfj;
    }

    /**
     * Because every value is a String, an empty string and null remain distinct states that
     * callers must both handle.
     */
    private String ct_rxqk;

    public String getCt_rxqk() {
        return ct_rxqk;
    }

    public void setCt_rxqk(String ct_rxqk) {
        this.ct_rxqk = ct_rxqk;
    }

    /**
     * ct_qt closes the list and, like the rest, takes any text, with no length limit applied here.
     */
    private String ct_qt;

    public String getCt_qt() {
        return ct_qt;
    }

    public void setCt_qt(String ct_qt) {
        this.ct_qt = ct_qt;
    }
}
