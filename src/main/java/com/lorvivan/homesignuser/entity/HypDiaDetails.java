/*
 * Serializable holder of text fields plus one list of MedicalUsage entries, read and written only
 * through paired getters and setters. Nothing is computed, checked or converted: each setter
 * stores its argument as given, each getter returns the stored reference, and every field stays
 * null until its setter runs. Values are kept as strings, so any parsing or format check belongs
 * to the caller. Because no serialVersionUID is declared, Java serialization derives one from the
 * class shape, so adding, removing or retyping a field makes earlier serialized copies fail to
 * deserialize.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;
import java.util.List;

/**
 * For serialization to succeed every non-null field value must be serializable: the strings are,
 * but yyqkList and each MedicalUsage in it must be too, or writing the object throws
 * NotSerializableException. equals and hashCode are not overridden, so two instances with
 * identical fields compare unequal.
 */
public class HypDiaDetails implements Serializable {
    /**
     * Trailing zeros are part of names such as sfrq00, sffs00 and yds000; accessors follow bean
     * naming, so getSfrq00 exposes property sfrq00, and renaming either the field or its accessor
     * changes what reflection-based mappers read and write.
     */
    private String sfrq00;

    public String getSfrq00() {
        return sfrq00;
    }

    public void setSfrq00(String sfrq00) {
        this.sfrq00 = sfrq00;
    }

    private String sffs00;

    public String getSffs00() {
        return sffs00;
    }

    public void setSffs00(String sffs00) {
        this.sffs00 = sffs00;
    }

    private String ttty;

    public String getTtty() {
        return ttty;
    }

    public void setTtty(String ttty) {
        this.ttty = ttty;
    }

    private String exot;

    public String getExot() {
        return exot;
    }

    public void setExot(String exot) {
        this.exot = exot;
    }

    private String yhem;

    public String getYhem() {
        return yhem;
    }

    public void setYhem(String yhem) {
        this.yhem = yhem;
    }

    private String hxkn;

    public String getHxkn() {
        return hxkn;
    }

    public void setHxkn(String hxkn) {
        this.hxkn = hxkn;
    }

    private String xjxm;

    public String getXjxm() {
        return xjxm;
    }

    public void setXjxm(String xjxm) {
        this.xjxm = xjxm;
    }

    private String bccxbz;

    public String getBccxbz() {
        return bccxbz;
    }

    public void setBccxbz(String bccxbz) {
        this.bccxbz = bccxbz;
    }

    private String szfm;

    public String getSzfm() {
        return szfm;
    }

    public void setSzfm(String szfm) {
        this.szfm = szfm;
    }

    private String xzsz;

    public String getXzsz() {
        return xzsz;
    }

    public void setXzsz(String xzsz) {
        this.xzsz = xzsz;
    }

    /**
     * ssy and szy hold text, not numbers: no numeric parse or range check happens, so "abc" is
     * stored as readily as a digit string.
     */
    private String ssy;

    public String getSsy() {
        return ssy;
    }

    public void setSsy(String ssy) {
        this.ssy = ssy;
    }

    private String szy;

    public String getSzy() {
        return szy;
    }

    public void setSzy(String szy) {
        this.szy = szy;
    }

    private String tzone;

    public String getTzone() {
        return tzone;
    }

    public void setTzone(String tzone) {
        this.tzone = tzone;
    }

    private String tzzs00;

    public String getTzzs00() {
        return tzzs00;
    }

    public void setTzzs00(String tzzs00) {
        this.tzzs00 = tzzs00;
    }

    private String xlone;

    public String getXlone() {
        return xlone;
    }

    public void setXlone(String xlone) {
        this.xlone = xlone;
    }

    private String qttz00;

    public String getQttz00() {
        return qttz00;
    }

    public void setQttz00(String qttz00) {
        this.qttz00 = qttz00;
    }

    private String rxylone;

    public String getRxylone() {
        return rxylone;
    }

    public void setRxylone(String rxylone) {
        this.rxylone = rxylone;
    }

    private String ryjlone;

    public String getRyjlone() {
        return ryjlone;
    }

    public void setRyjlone(String ryjlone) {
        this.ryjlone = ryjlone;
    }

    private String ydzcone;

    public String getYdzcone() {
        return ydzcone;
    }

    public void setYdzcone(String ydzcone) {
        this.ydzcone = ydzcone;
    }

    private String ydrcone;

    public String getYdrcone() {
        return ydrcone;
    }

    public void setYdrcone(String ydrcone) {
        this.ydrcone = ydrcone;
    }

    private String syqkone;

    public String getSyqkone() {
        return syqkone;
    }

    public void setSyqkone(String syqkone) {
        this.syqkone = syqkone;
    }

    private String xltzqk;

    public String getXltzqk() {
        return xltzqk;
    }

    public void setXltzqk(String xltzqk) {
        this.xltzqk = xltzqk;
    }

    private String zyxwqk;

    public String getZyxwqk() {
        return zyxwqk;
    }

    public void setZyxwqk(String zyxwqk) {
        this.zyxwqk = zyxwqk;
    }

    private String qtfzjc;

    public String getQtfzjc() {
        return qtfzjc;
    }

    public void setQtfzjc(String qtfzjc) {
        this.qtfzjc = qtfzjc;
    }

    /**
     * fyycx0, ywblfy and blfyms are three separate strings; setting one never fills or clears
     * another, so any dependency among them is the caller's to keep.
     */
    private String fyycx0;

    public String getFyycx0() {
        return fyycx0;
    }

    public void setFyycx0(String fyycx0) {
        this.fyycx0 = fyycx0;
    }

    private String ywblfy;

    public String getYwblfy() {
        return ywblfy;
    }

    public void setYwblfy(String ywblfy) {
        this.ywblfy = ywblfy;
    }

    private String blfyms;

    public String getBlfyms() {
        return blfyms;
    }

    public void setBlfyms(String blfyms) {
        this.blfyms = blfyms;
    }

    private String ccsffl;

    public String getCcsffl() {
        return ccsffl;
    }

    public void setCcsffl(String ccsffl) {
        this.ccsffl = ccsffl;
    }

    private String zzqk00;

    public String getZzqk00() {
        return zzqk00;
    }

    public void setZzqk00(String zzqk00) {
        this.zzqk00 = zzqk00;
    }

    /**
     * The one non-String field; its elements are MedicalUsage objects held in whatever List the
     * setter received.
     */
    private List<MedicalUsage> yyqkList;

    /**
     * Returns the held list itself, not a copy: adding or removing through it changes this object,
     * and it returns null rather than an empty list when nothing was set, so check before
     * iterating.
     */
    public List<MedicalUsage> getYyqkList() {
        return yyqkList;
    }

    /**
     * Keeps the caller's reference, so later edits to that list appear here too; passing null
     * clears the field.
     */
    public void setYyqkList(List<MedicalUsage> yyqkList) {
        this.yyqkList = yyqkList;
    }

    private String tqzz;

    public String getTqzz() {
        return tqzz;
    }

    public void setTqzz(String tqzz) {
        this.tqzz = tqzz;
    }

    private String xcsfrq;

    public String getXcsfrq() {
        return xcsfrq;
    }

    public void setXcsfrq(String xcsfrq) {
        this.xcsfrq = xcsfrq;
    }

    private String sfysxm;

    public String getSfysxm() {
        return sfysxm;
    }

    public void setSfysxm(String sfysxm) {
        this.sfysxm = sfysxm;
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

    private String dy;

    public String getDy() {
        return dy;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }

    private String ds;

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    private String dn;

    public String getDn() {
        return dn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    private String slmh;

    public String getSlmh() {
        return slmh;
    }

    public void setSlmh(String slmh) {
        this.slmh = slmh;
    }

    private String gl;

    public String getGl() {
        return gl;
    }

    public void setGl(String gl) {
        this.gl = gl;
    }

    private String xzfz;

    public String getXzfz() {
        return xzfz;
    }

    public void setXzfz(String xzfz) {
        this.xzfz = xzfz;
    }

    private String zbdmpd;

    public String getZbdmpd() {
        return zbdmpd;
    }

    public void setZbdmpd(String zbdmpd) {
        this.zbdmpd = zbdmpd;
    }

    private String zsqkone;

    public String getZsqkone() {
        return zsqkone;
    }

    public void setZsqkone(String zsqkone) {
        this.zsqkone = zsqkone;
    }

    private String kfxtz0;

    public String getKfxtz0() {
        return kfxtz0;
    }

    public void setKfxtz0(String kfxtz0) {
        this.kfxtz0 = kfxtz0;
    }

    private String thxhdb;

    public String getThxhdb() {
        return thxhdb;
    }

    public void setThxhdb(String thxhdb) {
        this.thxhdb = thxhdb;
    }

    private String jcrq00;

    public String getJcrq00() {
        return jcrq00;
    }

    public void setJcrq00(String jcrq00) {
        this.jcrq00 = jcrq00;
    }

    private String dxtfy;

    public String getDxtfy() {
        return dxtfy;
    }

    public void setDxtfy(String dxtfy) {
        this.dxtfy = dxtfy;
    }

    private String yds000;

    public String getYds000() {
        return yds000;
    }

    public void setYds000(String yds000) {
        this.yds000 = yds000;
    }

    /**
     * Like every field above, its accessors carry no logic, so adding a field means adding a
     * private String with a matching getter and setter, which also changes the derived
     * serialVersionUID.
     */
    private String ydsyf0;

    public String getYdsyf0() {
        return ydsyf0;
    }

    public void setYdsyf0(String ydsyf0) {
        this.ydsyf0 = ydsyf0;
    }
}
