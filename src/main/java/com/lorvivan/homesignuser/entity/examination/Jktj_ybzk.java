/*
 * Holds one record of text values grouped under the ybzk names, along with edate, doctorname,
 * tjzzqk, lnrjkpj and lnrshpj, each in a private String reached only through its own getter and
 * setter. Nothing is parsed, checked, computed or shared between fields, and since none is
 * transient, Java serialization writes and restores every value together.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

/**
 * Every field starts as null and stays null until its setter runs, so readers must allow for null
 * in any value the producer left out.
 */
public class Jktj_ybzk implements Serializable {
    /**
     * Kept as raw text with no parsing or format check, so ordering or comparing records by this
     * value depends entirely on the format the producer used.
     */
    private String edate;

    public String getEdate() {
        return edate;
    }

    /**
     * Each setter replaces only its own field and stores null or an empty string unchanged; no
     * other field is updated along with it.
     */
    public void setEdate(String edate) {
        this.edate = edate;
    }

    private String doctorname;

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    private String tjzzqk;

    public String getTjzzqk() {
        return tjzzqk;
    }

    public void setTjzzqk(String tjzzqk) {
        this.tjzzqk = tjzzqk;
    }

    /**
     * The ybzk_ values from here on are stored as strings whatever they hold, so a caller that
     * needs a number must parse it and handle a null or non-numeric value itself.
     */
    private String ybzk_tiwen;

    public String getYbzk_tiwen() {
        return ybzk_tiwen;
    }

    public void setYbzk_tiwen(String ybzk_tiwen) {
        this.ybzk_tiwen = ybzk_tiwen;
    }

    private String ybzk_ml;

    public String getYbzk_ml() {
        return ybzk_ml;
    }

    public void setYbzk_ml(String ybzk_ml) {
        this.ybzk_ml = ybzk_ml;
    }

    private String ybzk_hxpl;

    public String getYbzk_hxpl() {
        return ybzk_hxpl;
    }

    public void setYbzk_hxpl(String ybzk_hxpl) {
        this.ybzk_hxpl = ybzk_hxpl;
    }

    private String ybzk_sg;

    public String getYbzk_sg() {
        return ybzk_sg;
    }

    public void setYbzk_sg(String ybzk_sg) {
        this.ybzk_sg = ybzk_sg;
    }

    private String ybzk_tz;

    public String getYbzk_tz() {
        return ybzk_tz;
    }

    public void setYbzk_tz(String ybzk_tz) {
        this.ybzk_tz = ybzk_tz;
    }

    private String ybzk_yw;

    public String getYbzk_yw() {
        return ybzk_yw;
    }

    public void setYbzk_yw(String ybzk_yw) {
        this.ybzk_yw = ybzk_yw;
    }

    private String ybzk_tunwei;

    public String getYbzk_tunwei() {
        return ybzk_tunwei;
    }

    public void setYbzk_tunwei(String ybzk_tunwei) {
        this.ybzk_tunwei = ybzk_tunwei;
    }

    /**
     * Stored as given, like the others; the class derives no field from another, so this value
     * changes only through setYbzk_tzzs.
     */
    private String ybzk_tzzs;

    public String getYbzk_tzzs() {
        return ybzk_tzzs;
    }

    public void setYbzk_tzzs(String ybzk_tzzs) {
        this.ybzk_tzzs = ybzk_tzzs;
    }

    private String ybzk_ytwbz;

    public String getYbzk_ytwbz() {
        return ybzk_ytwbz;
    }

    public void setYbzk_ytwbz(String ybzk_ytwbz) {
        this.ybzk_ytwbz = ybzk_ytwbz;
    }

    private String ybzk_zssy;

    public String getYbzk_zssy() {
        return ybzk_zssy;
    }

    public void setYbzk_zssy(String ybzk_zssy) {
        this.ybzk_zssy = ybzk_zssy;
    }

    private String ybzk_zszy;

    public String getYbzk_zszy() {
        return ybzk_zszy;
    }

    public void setYbzk_zszy(String ybzk_zszy) {
        this.ybzk_zszy = ybzk_zszy;
    }

    private String ybzk_yssy;

    public String getYbzk_yssy() {
        return ybzk_yssy;
    }

    public void setYbzk_yssy(String ybzk_yssy) {
        this.ybzk_yssy = ybzk_yssy;
    }

    private String ybzk_yszy;

    public String getYbzk_yszy() {
        return ybzk_yszy;
    }

    public void setYbzk_yszy(String ybzk_yszy) {
        this.ybzk_yszy = ybzk_yszy;
    }

    /**
     * lnrjkpj and lnrshpj lack the ybzk_ prefix but are held and serialized exactly like the
     * prefixed fields.
     */
    private String lnrjkpj;

    public String getLnrjkpj() {
        return lnrjkpj;
    }

    public void setLnrjkpj(String lnrjkpj) {
        this.lnrjkpj = lnrjkpj;
    }

    private String lnrshpj;

    public String getLnrshpj() {
        return lnrshpj;
    }

    public void setLnrshpj(String lnrshpj) {
        this.lnrshpj = lnrshpj;
    }

    private String ybzk_lnrzgn;

    public String getYbzk_lnrzgn() {
        return ybzk_lnrzgn;
    }

    public void setYbzk_lnrzgn(String ybzk_lnrzgn) {
        this.ybzk_lnrzgn = ybzk_lnrzgn;
    }

    private String ybzk_lnqgzt;

    public String getYbzk_lnqgzt() {
        return ybzk_lnqgzt;
    }

    public void setYbzk_lnqgzt(String ybzk_lnqgzt) {
        this.ybzk_lnqgzt = ybzk_lnqgzt;
    }
}
