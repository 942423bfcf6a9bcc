/*
 * Serializable bean of independent String values with plain getters and setters and no other
 * behavior. Each field starts null; none is parsed, checked or derived, so format rules belong to
 * whoever fills the object. Its names overlap MentalDiseaseDetail for jwszz0, qtzz00, the five
 * fields qdzscs to zswscs, and sfrq00, while the remaining ones exist only here.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the serialized form's identity is computed from the fields; any
 * field change breaks reading instances serialized before it.
 */
public class MentalDiseaseInfo implements Serializable {
    /**
     * jhrname, rel, jhradd and jhrtel are four separate values; nothing requires them to be set
     * together, so any subset may be null.
     */
    private String jhrname;

    public String getJhrname() {
        return jhrname;
    }

    public void setJhrname(String jhrname) {
        this.jhrname = jhrname;
    }

    private String rel;

    public String getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    private String jhradd;

    public String getJhradd() {
        return jhradd;
    }

    public void setJhradd(String jhradd) {
        this.jhradd = jhradd;
    }

    private String jhrtel;

    public String getJhrtel() {
        return jhrtel;
    }

    public void setJhrtel(String jhrtel) {
        this.jhrtel = jhrtel;
    }

    /**
     * jwhname and jwhtel are likewise unrelated at the code level; setting one leaves the other
     * null.
     */
    private String jwhname;

    public String getJwhname() {
        return jwhname;
    }

    public void setJwhname(String jwhname) {
        this.jwhname = jwhname;
    }

    private String jwhtel;

    public String getJwhtel() {
        return jwhtel;
    }

    public void setJwhtel(String jwhtel) {
        this.jwhtel = jwhtel;
    }

    /**
     * zqty00 and zqtysj are stored independently, so a value in one does not force or clear the
     * other.
     */
    private String zqty00;

    public String getZqty00() {
        return zqty00;
    }

    public void setZqty00(String zqty00) {
        this.zqty00 = zqty00;
    }

    private String zqtysj;

    public String getZqtysj() {
        return zqtysj;
    }

    public void setZqtysj(String zqtysj) {
        this.zqtysj = zqtysj;
    }

    /**
     * ccfbtime, sczlsj and qztime are kept as raw String like every other field here, with no
     * parsing or cross-field check between them.
     */
    private String ccfbtime;

    public String getCcfbtime() {
        return ccfbtime;
    }

    public void setCcfbtime(String ccfbtime) {
        this.ccfbtime = ccfbtime;
    }

    private String jwszz0;

    public String getJwszz0() {
        return jwszz0;
    }

    public void setJwszz0(String jwszz0) {
        this.jwszz0 = jwszz0;
    }

    private String qtzz00;

    public String getQtzz00() {
        return qtzz00;
    }

    public void setQtzz00(String qtzz00) {
        this.qtzz00 = qtzz00;
    }

    private String gsqk;

    public String getGsqk() {
        return gsqk;
    }

    public void setGsqk(String gsqk) {
        this.gsqk = gsqk;
    }

    private String sczlsj;

    public String getSczlsj() {
        return sczlsj;
    }

    public void setSczlsj(String sczlsj) {
        this.sczlsj = sczlsj;
    }

    /**
     * jwmzzlqk and jwzyzlqk are two separate Strings; neither is derived from the other.
     */
    private String jwmzzlqk;

    public String getJwmzzlqk() {
        return jwmzzlqk;
    }

    public void setJwmzzlqk(String jwmzzlqk) {
        this.jwmzzlqk = jwmzzlqk;
    }

    private String jwzyzlqk;

    public String getJwzyzlqk() {
        return jwzyzlqk;
    }

    public void setJwzyzlqk(String jwzyzlqk) {
        this.jwzyzlqk = jwzyzlqk;
    }

    private String zjzd;

    public String getZjzd() {
        return zjzd;
    }

    public void setZjzd(String zjzd) {
        this.zjzd = zjzd;
    }

    private String qzyy;

    public String getQzyy() {
        return qzyy;
    }

    public void setQzyy(String qzyy) {
        this.qzyy = qzyy;
    }

    private String qztime;

    public String getQztime() {
        return qztime;
    }

    public void setQztime(String qztime) {
        this.qztime = qztime;
    }

    private String zjzlxg;

    public String getZjzlxg() {
        return zjzlxg;
    }

    public void setZjzlxg(String zjzlxg) {
        this.zjzlxg = zjzlxg;
    }

    /**
     * This run of five fields matches MentalDiseaseDetail name for name, so a getter-to-setter
     * copy between the two carries them across without renaming.
     */
    private String qdzscs;

    public String getQdzscs() {
        return qdzscs;
    }

    public void setQdzscs(String qdzscs) {
        this.qdzscs = qdzscs;
    }

    private String zhscs0;

    public String getZhscs0() {
        return zhscs0;
    }

    public void setZhscs0(String zhscs0) {
        this.zhscs0 = zhscs0;
    }

    private String zhhcs0;

    public String getZhhcs0() {
        return zhhcs0;
    }

    public void setZhhcs0(String zhhcs0) {
        this.zhhcs0 = zhhcs0;
    }

    private String zscs00;

    public String getZscs00() {
        return zscs00;
    }

    public void setZscs00(String zscs00) {
        this.zscs00 = zscs00;
    }

    private String zswscs;

    public String getZswscs() {
        return zswscs;
    }

    public void setZswscs(String zswscs) {
        this.zswscs = zswscs;
    }

    private String jjzk00;

    public String getJjzk00() {
        return jjzk00;
    }

    public void setJjzk00(String jjzk00) {
        this.jjzk00 = jjzk00;
    }

    private String zkysyj;

    public String getZkysyj() {
        return zkysyj;
    }

    public void setZkysyj(String zkysyj) {
        this.zkysyj = zkysyj;
    }

    /**
     * sfrq00 is declared last here but near the top of MentalDiseaseDetail; declaration order has
     * no effect on getter names or on Java's default serialization, which matches fields by name.
     */
    private String sfrq00;

    public String getSfrq00() {
        return sfrq00;
    }

    public void setSfrq00(String sfrq00) {
        this.sfrq00 = sfrq00;
    }
}
