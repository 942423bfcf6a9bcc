/*
 * Serializable bean holding one set of String values plus one list of MedicalUsage entries, with
 * no logic beyond plain getters and setters. Every field starts null and nothing is validated,
 * converted or derived, so any format, including an empty string, is the caller's to enforce.
 * Several property names (jwszz0, qtzz00, qdzscs, zhscs0, zhhcs0, zscs00, zswscs, sfrq00) also
 * appear on MentalDiseaseInfo, so values can be copied across by name. No equals or hashCode is
 * defined, so two instances with equal values are still unequal.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Because no serialVersionUID is declared, Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and bytes written before the change then fail
 * to deserialize.
 */
public class MentalDiseaseDetail implements Serializable {
    /**
     * Bean-style mappers see each value under the property name derived from its getter, here
     * sfrq00; renaming a getter renames that property even if the field keeps its name.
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

    private String wxxing;

    public String getWxxing() {
        return wxxing;
    }

    public void setWxxing(String wxxing) {
        this.wxxing = wxxing;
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

    private String zzlqk0;

    public String getZzlqk0() {
        return zzlqk0;
    }

    public void setZzlqk0(String zzlqk0) {
        this.zzlqk0 = zzlqk0;
    }

    private String smqk00;

    public String getSmqk00() {
        return smqk00;
    }

    public void setSmqk00(String smqk00) {
        this.smqk00 = smqk00;
    }

    private String ysqk00;

    public String getYsqk00() {
        return ysqk00;
    }

    public void setYsqk00(String ysqk00) {
        this.ysqk00 = ysqk00;
    }

    private String grshll;

    public String getGrshll() {
        return grshll;
    }

    public void setGrshll(String grshll) {
        this.grshll = grshll;
    }

    private String jwld00;

    public String getJwld00() {
        return jwld00;
    }

    public void setJwld00(String jwld00) {
        this.jwld00 = jwld00;
    }

    private String scldgz;

    public String getScldgz() {
        return scldgz;
    }

    public void setScldgz(String scldgz) {
        this.scldgz = scldgz;
    }

    private String xxnl00;

    public String getXxnl00() {
        return xxnl00;
    }

    public void setXxnl00(String xxnl00) {
        this.xxnl00 = xxnl00;
    }

    private String shjwqk;

    public String getShjwqk() {
        return shjwqk;
    }

    public void setShjwqk(String shjwqk) {
        this.shjwqk = shjwqk;
    }

    private String zyqk00;

    public String getZyqk00() {
        return zyqk00;
    }

    public void setZyqk00(String zyqk00) {
        this.zyqk00 = zyqk00;
    }

    private String mccysj;

    public String getMccysj() {
        return mccysj;
    }

    public void setMccysj(String mccysj) {
        this.mccysj = mccysj;
    }

    private String sysjc0;

    public String getSysjc0() {
        return sysjc0;
    }

    public void setSysjc0(String sysjc0) {
        this.sysjc0 = sysjc0;
    }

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

    private String zlxg00;

    public String getZlxg00() {
        return zlxg00;
    }

    public void setZlxg00(String zlxg00) {
        this.zlxg00 = zlxg00;
    }

    /**
     * zzqk00 also exists on Neonate, as do zzyy00, zzjgks, sfrq00 and xcsfrq here; these five are
     * the names a by-name copy between the two classes would match.
     */
    private String zzqk00;

    public String getZzqk00() {
        return zzqk00;
    }

    public void setZzqk00(String zzqk00) {
        this.zzqk00 = zzqk00;
    }

    /**
     * qdzscs through zswscs form the same run of five fields, in the same order, as on
     * MentalDiseaseInfo; each is still an independent String with no link to the others.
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

    /**
     * Holds the list reference exactly as passed in; it is null until set, and the getter returns
     * that same object, so changes made through it alter this instance's state.
     */
    private List<MedicalUsage> yyqkList;

    public List<MedicalUsage> getYyqkList() {
        return yyqkList;
    }

    /**
     * A null or empty list is stored as is; when non-null, Java serialization of this object also
     * needs the List implementation itself to be serializable, because MedicalUsage elements
     * already are.
     */
    public void setYyqkList(List<MedicalUsage> yyqkList) {
        this.yyqkList = yyqkList;
    }

    private String bcsffl;

    public String getBcsffl() {
        return bcsffl;
    }

    public void setBcsffl(String bcsffl) {
        this.bcsffl = bcsffl;
    }

    private String xcsfrq;

    public String getXcsfrq() {
        return xcsfrq;
    }

    public void setXcsfrq(String xcsfrq) {
        this.xcsfrq = xcsfrq;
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

    private String blfyms;

    public String getBlfyms() {
        return blfyms;
    }

    public void setBlfyms(String blfyms) {
        this.blfyms = blfyms;
    }

    private String shldnl;

    public String getShldnl() {
        return shldnl;
    }

    public void setShldnl(String shldnl) {
        this.shldnl = shldnl;
    }

    private String zyxlqk;

    public String getZyxlqk() {
        return zyxlqk;
    }

    public void setZyxlqk(String zyxlqk) {
        this.zyxlqk = zyxlqk;
    }

    /**
     * xxnlqk and xxnl00 are separate fields with no shared storage; writing one leaves the other
     * unchanged, so callers must set whichever one their consumer reads.
     */
    private String xxnlqk;

    public String getXxnlqk() {
        return xxnlqk;
    }

    public void setXxnlqk(String xxnlqk) {
        this.xxnlqk = xxnlqk;
    }

    /**
     * qtqk00 is distinct from qtzz00 above; both are plain Strings and neither falls back to the
     * other when null.
     */
    private String qtqk00;

    public String getQtqk00() {
        return qtqk00;
    }

    public void setQtqk00(String qtqk00) {
        this.qtqk00 = qtqk00;
    }
}
