/*
 * Serializable bean with a long list of independent String properties and nothing but plain
 * getters and setters. Every value starts null and is stored exactly as given, with no parsing,
 * validation or derived fields, so even fields in related-looking groups never update one another.
 * Several names also occur on MentalDiseaseDetail (zzqk00, zzyy00, zzjgks, sfrq00, xcsfrq), which
 * is where a by-name copy between the two would match. No equals, hashCode or toString is defined,
 * so identity decides equality.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java serialization derives one from this class's shape, so
 * adding, removing or retyping any of its many fields invalidates previously serialized instances.
 */
public class Neonate implements Serializable {
    /**
     * Most names here are padded with trailing zeros to six characters, as in xm0000; bean-based
     * mappers use the getter-derived name, so that exact padded form is the external property
     * name.
     */
    private String xm0000;

    public String getXm0000() {
        return xm0000;
    }

    public void setXm0000(String xm0000) {
        this.xm0000 = xm0000;
    }

    private String xb0000;

    public String getXb0000() {
        return xb0000;
    }

    public void setXb0000(String xb0000) {
        this.xb0000 = xb0000;
    }

    private String csrq00;

    public String getCsrq00() {
        return csrq00;
    }

    public void setCsrq00(String csrq00) {
        this.csrq00 = csrq00;
    }

    /**
     * etsfzh is an ordinary String with no length or character rule applied; any value, including
     * an empty string, is accepted.
     */
    private String etsfzh;

    public String getEtsfzh() {
        return etsfzh;
    }

    public void setEtsfzh(String etsfzh) {
        this.etsfzh = etsfzh;
    }

    /**
     * homeaddress is not padded to six characters like most others; its getter still yields the
     * property name homeaddress exactly.
     */
    private String homeaddress;

    public String getHomeaddress() {
        return homeaddress;
    }

    public void setHomeaddress(String homeaddress) {
        this.homeaddress = homeaddress;
    }

    /**
     * fqxm00, fqzy00 and fqcsrq form a prefix group mirrored by mqxm00, mqzy00 and mqcsrq below;
     * the two groups share no storage, so filling one never fills the other.
     */
    private String fqxm00;

    public String getFqxm00() {
        return fqxm00;
    }

    public void setFqxm00(String fqxm00) {
        this.fqxm00 = fqxm00;
    }

    private String fqzy00;

    public String getFqzy00() {
        return fqzy00;
    }

    public void setFqzy00(String fqzy00) {
        this.fqzy00 = fqzy00;
    }

    private String fqcsrq;

    public String getFqcsrq() {
        return fqcsrq;
    }

    public void setFqcsrq(String fqcsrq) {
        this.fqcsrq = fqcsrq;
    }

    private String mqxm00;

    public String getMqxm00() {
        return mqxm00;
    }

    public void setMqxm00(String mqxm00) {
        this.mqxm00 = mqxm00;
    }

    private String mqzy00;

    public String getMqzy00() {
        return mqzy00;
    }

    public void setMqzy00(String mqzy00) {
        this.mqzy00 = mqzy00;
    }

    private String mqcsrq;

    public String getMqcsrq() {
        return mqcsrq;
    }

    public void setMqcsrq(String mqcsrq) {
        this.mqcsrq = mqcsrq;
    }

    /**
     * csyz00, mqhbqk, zcjg00 and csqk00 are each stored verbatim; an empty string and null stay
     * distinct, so code testing for absence must check both.
     */
    private String csyz00;

    public String getCsyz00() {
        return csyz00;
    }

    public void setCsyz00(String csyz00) {
        this.csyz00 = csyz00;
    }

    private String mqhbqk;

    public String getMqhbqk() {
        return mqhbqk;
    }

    public void setMqhbqk(String mqhbqk) {
        this.mqhbqk = mqhbqk;
    }

    private String zcjg00;

    public String getZcjg00() {
        return zcjg00;
    }

    public void setZcjg00(String zcjg00) {
        this.zcjg00 = zcjg00;
    }

    private String csqk00;

    public String getCsqk00() {
        return csqk00;
    }

    public void setCsqk00(String csqk00) {
        this.csqk00 = csqk00;
    }

    private String xsezz0;

    public String getXsezz0() {
        return xsezz0;
    }

    public void setXsezz0(String xsezz0) {
        this.xsezz0 = xsezz0;
    }

    private String sfyjx0;

    public String getSfyjx0() {
        return sfyjx0;
    }

    public void setSfyjx0(String sfyjx0) {
        this.sfyjx0 = sfyjx0;
    }

    private String tlsc00;

    public String getTlsc00() {
        return tlsc00;
    }

    public void setTlsc00(String tlsc00) {
        this.tlsc00 = tlsc00;
    }

    private String jbsc00;

    public String getJbsc00() {
        return jbsc00;
    }

    public void setJbsc00(String jbsc00) {
        this.jbsc00 = jbsc00;
    }

    /**
     * cstz00 and ettz00 are separate Strings; nothing compares or derives one from the other, and
     * both stay null unless set.
     */
    private String cstz00;

    public String getCstz00() {
        return cstz00;
    }

    public void setCstz00(String cstz00) {
        this.cstz00 = cstz00;
    }

    private String ettz00;

    public String getEttz00() {
        return ettz00;
    }

    public void setEttz00(String ettz00) {
        this.ettz00 = ettz00;
    }

    private String cssc00;

    public String getCssc00() {
        return cssc00;
    }

    public void setCssc00(String cssc00) {
        this.cssc00 = cssc00;
    }

    private String wyfs00;

    public String getWyfs00() {
        return wyfs00;
    }

    public void setWyfs00(String wyfs00) {
        this.wyfs00 = wyfs00;
    }

    /**
     * cnl000 and cncs00 are independent; a caller can set either alone.
     */
    private String cnl000;

    public String getCnl000() {
        return cnl000;
    }

    public void setCnl000(String cnl000) {
        this.cnl000 = cnl000;
    }

    private String cncs00;

    public String getCncs00() {
        return cncs00;
    }

    public void setCncs00(String cncs00) {
        this.cncs00 = cncs00;
    }

    private String ot0000;

    public String getOt0000() {
        return ot0000;
    }

    public void setOt0000(String ot0000) {
        this.ot0000 = ot0000;
    }

    /**
     * db0000 and dbcs00 are independent values, so setting one does not fill or clear the other.
     */
    private String db0000;

    public String getDb0000() {
        return db0000;
    }

    public void setDb0000(String db0000) {
        this.db0000 = db0000;
    }

    private String dbcs00;

    public String getDbcs00() {
        return dbcs00;
    }

    public void setDbcs00(String dbcs00) {
        this.dbcs00 = dbcs00;
    }

    /**
     * tw0000, xl0000 and hxpl00 are stored as raw text; no parsing or range check happens, so any
     * text passed in is kept as is.
     */
    private String tw0000;

    public String getTw0000() {
        return tw0000;
    }

    public void setTw0000(String tw0000) {
        this.tw0000 = tw0000;
    }

    private String xl0000;

    public String getXl0000() {
        return xl0000;
    }

    public void setXl0000(String xl0000) {
        this.xl0000 = xl0000;
    }

    private String hxpl00;

    public String getHxpl00() {
        return hxpl00;
    }

    public void setHxpl00(String hxpl00) {
        this.hxpl00 = hxpl00;
    }

    private String msqk00;

    public String getMsqk00() {
        return msqk00;
    }

    public void setMsqk00(String msqk00) {
        this.msqk00 = msqk00;
    }

    private String hhbw00;

    public String getHhbw00() {
        return hhbw00;
    }

    public void setHhbw00(String hhbw00) {
        this.hhbw00 = hhbw00;
    }

    /**
     * qcqk00, qcone0 and qctwo0 share a prefix but are three unrelated fields in code; leaving
     * qcqk00 null does not stop qcone0 or qctwo0 from holding values.
     */
    private String qcqk00;

    public String getQcqk00() {
        return qcqk00;
    }

    public void setQcqk00(String qcqk00) {
        this.qcqk00 = qcqk00;
    }

    private String qcone0;

    public String getQcone0() {
        return qcone0;
    }

    public void setQcone0(String qcone0) {
        this.qcone0 = qcone0;
    }

    private String qctwo0;

    public String getQctwo0() {
        return qctwo0;
    }

    public void setQctwo0(String qctwo0) {
        this.qctwo0 = qctwo0;
    }

    /**
     * eyeqk0 and earqk0 end in a padding zero while noseqk and skinqk below do not; each property
     * name follows its own spelling, so mapping code must use these exact forms.
     */
    private String eyeqk0;

    public String getEyeqk0() {
        return eyeqk0;
    }

    public void setEyeqk0(String eyeqk0) {
        this.eyeqk0 = eyeqk0;
    }

    private String earqk0;

    public String getEarqk0() {
        return earqk0;
    }

    public void setEarqk0(String earqk0) {
        this.earqk0 = earqk0;
    }

    private String szhdqk;

    public String getSzhdqk() {
        return szhdqk;
    }

    public void setSzhdqk(String szhdqk) {
        this.szhdqk = szhdqk;
    }

    private String jbbkqk;

    public String getJbbkqk() {
        return jbbkqk;
    }

    public void setJbbkqk(String jbbkqk) {
        this.jbbkqk = jbbkqk;
    }

    /**
     * Setters accept null, so calling setKqqk00(null) clears a previously set value rather than
     * being ignored.
     */
    private String kqqk00;

    public String getKqqk00() {
        return kqqk00;
    }

    public void setKqqk00(String kqqk00) {
        this.kqqk00 = kqqk00;
    }

    private String noseqk;

    public String getNoseqk() {
        return noseqk;
    }

    public void setNoseqk(String noseqk) {
        this.noseqk = noseqk;
    }

    private String skinqk;

    public String getSkinqk() {
        return skinqk;
    }

    public void setSkinqk(String skinqk) {
        this.skinqk = skinqk;
    }

    private String gmqk00;

    public String getGmqk00() {
        return gmqk00;
    }

    public void setGmqk00(String gmqk00) {
        this.gmqk00 = gmqk00;
    }

    /**
     * fbcz00, xftz00 and jzqk00 are separate values; the class never derives one from another.
     */
    private String fbcz00;

    public String getFbcz00() {
        return fbcz00;
    }

    public void setFbcz00(String fbcz00) {
        this.fbcz00 = fbcz00;
    }

    private String xftz00;

    public String getXftz00() {
        return xftz00;
    }

    public void setXftz00(String xftz00) {
        this.xftz00 = xftz00;
    }

    private String jzqk00;

    public String getJzqk00() {
        return jzqk00;
    }

    public void setJzqk00(String jzqk00) {
        this.jzqk00 = jzqk00;
    }

    private String wszqqk;

    public String getWszqqk() {
        return wszqqk;
    }

    public void setWszqqk(String wszqqk) {
        this.wszqqk = wszqqk;
    }

    private String qdqk00;

    public String getQdqk00() {
        return qdqk00;
    }

    public void setQdqk00(String qdqk00) {
        this.qdqk00 = qdqk00;
    }

    private String zzqk00;

    public String getZzqk00() {
        return zzqk00;
    }

    public void setZzqk00(String zzqk00) {
        this.zzqk00 = zzqk00;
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

    /**
     * sfrq00, xcsfdd and xcsfrq are independent Strings with no cross-field check, so any
     * combination of null and non-null values is accepted.
     */
    private String sfrq00;

    public String getSfrq00() {
        return sfrq00;
    }

    public void setSfrq00(String sfrq00) {
        this.sfrq00 = sfrq00;
    }

    private String xcsfdd;

    public String getXcsfdd() {
        return xcsfdd;
    }

    public void setXcsfdd(String xcsfdd) {
        this.xcsfdd = xcsfdd;
    }

    private String xcsfrq;

    public String getXcsfrq() {
        return xcsfrq;
    }

    public void setXcsfrq(String xcsfrq) {
        this.xcsfrq = xcsfrq;
    }

    /**
     * sfys00 is a plain String; nothing in this class links it to any other field or object.
     */
    private String sfys00;

    public String getSfys00() {
        return sfys00;
    }

    public void setSfys00(String sfys00) {
        this.sfys00 = sfys00;
    }

    private String zdqk00;

    public String getZdqk00() {
        return zdqk00;
    }

    public void setZdqk00(String zdqk00) {
        this.zdqk00 = zdqk00;
    }

    /**
     * xmxl00 and etsg00 keep whatever text is passed; no trimming happens, so leading or trailing
     * spaces survive to getters and to serialized output.
     */
    private String xmxl00;

    public String getXmxl00() {
        return xmxl00;
    }

    public void setXmxl00(String xmxl00) {
        this.xmxl00 = xmxl00;
    }

    private String etsg00;

    public String getEtsg00() {
        return etsg00;
    }

    public void setEtsg00(String etsg00) {
        this.etsg00 = etsg00;
    }

    private String tgfypj;

    public String getTgfypj() {
        return tgfypj;
    }

    public void setTgfypj(String tgfypj) {
        this.tgfypj = tgfypj;
    }

    private String hwhdqk;

    public String getHwhdqk() {
        return hwhdqk;
    }

    public void setHwhdqk(String hwhdqk) {
        this.hwhdqk = hwhdqk;
    }

    private String wss000;

    public String getWss000() {
        return wss000;
    }

    public void setWss000(String wss000) {
        this.wss000 = wss000;
    }

    /**
     * glbzz0 and glbtz0 differ in one letter only; they are different fields, and a mix-up between
     * getGlbzz0 and getGlbtz0 compiles silently because both return String.
     */
    private String glbzz0;

    public String getGlbzz0() {
        return glbzz0;
    }

    public void setGlbzz0(String glbzz0) {
        this.glbzz0 = glbzz0;
    }

    private String glbtz0;

    public String getGlbtz0() {
        return glbtz0;
    }

    public void setGlbtz0(String glbtz0) {
        this.glbtz0 = glbtz0;
    }

    private String xhdb00;

    public String getXhdb00() {
        return xhdb00;
    }

    public void setXhdb00(String xhdb00) {
        this.xhdb00 = xhdb00;
    }

    private String fypgqk;

    public String getFypgqk() {
        return fypgqk;
    }

    public void setFypgqk(String fypgqk) {
        this.fypgqk = fypgqk;
    }

    /**
     * hbqk00 and the four fields after it, hbqkfy, hbqkfx, hbqkws and hbqkqt, share a prefix but
     * hold separate values; no code keeps them consistent, for example hbqk00 may be null while
     * hbqkfy is set.
     */
    private String hbqk00;

    public String getHbqk00() {
        return hbqk00;
    }

    public void setHbqk00(String hbqk00) {
        this.hbqk00 = hbqk00;
    }

    private String hbqkfy;

    public String getHbqkfy() {
        return hbqkfy;
    }

    public void setHbqkfy(String hbqkfy) {
        this.hbqkfy = hbqkfy;
    }

    private String hbqkfx;

    public String getHbqkfx() {
        return hbqkfx;
    }

    public void setHbqkfx(String hbqkfx) {
        this.hbqkfx = hbqkfx;
    }

    private String hbqkws;

    public String getHbqkws() {
        return hbqkws;
    }

    public void setHbqkws(String hbqkws) {
        this.hbqkws = hbqkws;
    }

    private String hbqkqt;

    public String getHbqkqt() {
        return hbqkqt;
    }

    public void setHbqkqt(String hbqkqt) {
        this.hbqkqt = hbqkqt;
    }

    /**
     * qt0000 closes the list as one more free String; since every field is a String, new ones can
     * be added the same way, at the cost of changing the serialized form's computed identity.
     */
    private String qt0000;

    public String getQt0000() {
        return qt0000;
    }

    public void setQt0000(String qt0000) {
        this.qt0000 = qt0000;
    }
}
