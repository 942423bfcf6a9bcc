/*
 * Holds one record as a long flat list of String properties, each with a getter and setter that
 * store and return the reference unchanged. No value is parsed, trimmed, validated or derived from
 * another, so null, empty or malformed text passes through as given. Related values sit side by
 * side as groups of fields sharing a name prefix, not in nested objects or lists. Unlike Prenatal
 * it defines no ordering, and although many names match fields of Prenatal and Postnatal, no
 * supertype links the classes and nothing copies values between them.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so Java computes one from the class shape.
 * Adding, removing or renaming a field or non-private method makes earlier serialized instances
 * unreadable.
 */
public class PrenatalFirst implements Serializable {
    /**
     * Every field starts as null and stays so until its setter runs; no constructor or default
     * fills any of them, so readers must allow for null.
     */
    private String tbrq00;

    public String getTbrq00() {
        return tbrq00;
    }

    public void setTbrq00(String tbrq00) {
        this.tbrq00 = tbrq00;
    }

    private String tbyz00;

    public String getTbyz00() {
        return tbyz00;
    }

    public void setTbyz00(String tbyz00) {
        this.tbyz00 = tbyz00;
    }

    /**
     * Held as text like all fields here. No numeric type is used, so arithmetic or range checks,
     * if any, happen in callers.
     */
    private String nl0000;

    public String getNl0000() {
        return nl0000;
    }

    public void setNl0000(String nl0000) {
        this.nl0000 = nl0000;
    }

    /**
     * First of three zf-prefixed fields. Each has its own setter, so updating one leaves the other
     * two as they were.
     */
    private String zfxm00;

    public String getZfxm00() {
        return zfxm00;
    }

    public void setZfxm00(String zfxm00) {
        this.zfxm00 = zfxm00;
    }

    private String zfnl00;

    public String getZfnl00() {
        return zfnl00;
    }

    public void setZfnl00(String zfnl00) {
        this.zfnl00 = zfnl00;
    }

    private String zfdh00;

    public String getZfdh00() {
        return zfdh00;
    }

    public void setZfdh00(String zfdh00) {
        this.zfdh00 = zfdh00;
    }

    private String yunci0;

    public String getYunci0() {
        return yunci0;
    }

    public void setYunci0(String yunci0) {
        this.yunci0 = yunci0;
    }

    private String ccydfm;

    public String getCcydfm() {
        return ccydfm;
    }

    public void setCcydfm(String ccydfm) {
        this.ccydfm = ccydfm;
    }

    private String ccpgc0;

    public String getCcpgc0() {
        return ccpgc0;
    }

    public void setCcpgc0(String ccpgc0) {
        this.ccpgc0 = ccpgc0;
    }

    private String mcyj00;

    public String getMcyj00() {
        return mcyj00;
    }

    public void setMcyj00(String mcyj00) {
        this.mcyj00 = mcyj00;
    }

    private String ycq000;

    public String getYcq000() {
        return ycq000;
    }

    public void setYcq000(String ycq000) {
        this.ycq000 = ycq000;
    }

    /**
     * jws000, jzs000 and grs000 are independent; none is derived from or cleared along with
     * another.
     */
    private String jws000;

    public String getJws000() {
        return jws000;
    }

    public void setJws000(String jws000) {
        this.jws000 = jws000;
    }

    private String jzs000;

    public String getJzs000() {
        return jzs000;
    }

    public void setJzs000(String jzs000) {
        this.jzs000 = jzs000;
    }

    private String grs000;

    public String getGrs000() {
        return grs000;
    }

    public void setGrs000(String grs000) {
        this.grs000 = grs000;
    }

    private String fksss0;

    public String getFksss0() {
        return fksss0;
    }

    public void setFksss0(String fksss0) {
        this.fksss0 = fksss0;
    }

    private String sg0000;

    public String getSg0000() {
        return sg0000;
    }

    public void setSg0000(String sg0000) {
        this.sg0000 = sg0000;
    }

    /**
     * Same name as a field in Prenatal, but the two are unrelated storage, so a value set on one
     * record type is not seen by the other.
     */
    private String tz0000;

    public String getTz0000() {
        return tz0000;
    }

    public void setTz0000(String tz0000) {
        this.tz0000 = tz0000;
    }

    private String tzzs00;

    public String getTzzs00() {
        return tzzs00;
    }

    public void setTzzs00(String tzzs00) {
        this.tzzs00 = tzzs00;
    }

    /**
     * xyssy0 and xyszy0 here mirror fields of the same names in Prenatal and Postnatal, and each
     * class keeps its own copy.
     */
    private String xyssy0;

    public String getXyssy0() {
        return xyssy0;
    }

    public void setXyssy0(String xyssy0) {
        this.xyssy0 = xyssy0;
    }

    private String xyszy0;

    public String getXyszy0() {
        return xyszy0;
    }

    public void setXyszy0(String xyszy0) {
        this.xyszy0 = xyszy0;
    }

    private String tzxz00;

    public String getTzxz00() {
        return tzxz00;
    }

    public void setTzxz00(String tzxz00) {
        this.tzxz00 = tzxz00;
    }

    private String tzfb00;

    public String getTzfb00() {
        return tzfb00;
    }

    public void setTzfb00(String tzfb00) {
        this.tzfb00 = tzfb00;
    }

    /**
     * First of five fkjc-prefixed fields, through fkjcfj. The group has no container object, so
     * adding a sibling means a new field with its own getter and setter.
     */
    private String fkjcwy;

    public String getFkjcwy() {
        return fkjcwy;
    }

    public void setFkjcwy(String fkjcwy) {
        this.fkjcwy = fkjcwy;
    }

    private String fkjcyd;

    public String getFkjcyd() {
        return fkjcyd;
    }

    public void setFkjcyd(String fkjcyd) {
        this.fkjcyd = fkjcyd;
    }

    private String fkjcgj;

    public String getFkjcgj() {
        return fkjcgj;
    }

    public void setFkjcgj(String fkjcgj) {
        this.fkjcgj = fkjcgj;
    }

    private String fkjczg;

    public String getFkjczg() {
        return fkjczg;
    }

    public void setFkjczg(String fkjczg) {
        this.fkjczg = fkjczg;
    }

    private String fkjcfj;

    public String getFkjcfj() {
        return fkjcfj;
    }

    public void setFkjcfj(String fkjcfj) {
        this.fkjcfj = fkjcfj;
    }

    /**
     * First of four xcg-prefixed fields, through xcgqt0, stored one by one with no shared holder.
     */
    private String xcgxhd;

    public String getXcgxhd() {
        return xcgxhd;
    }

    public void setXcgxhd(String xcgxhd) {
        this.xcgxhd = xcgxhd;
    }

    private String xcgbxb;

    public String getXcgbxb() {
        return xcgbxb;
    }

    public void setXcgbxb(String xcgbxb) {
        this.xcgbxb = xcgbxb;
    }

    private String xcgxxb;

    public String getXcgxxb() {
        return xcgxxb;
    }

    public void setXcgxxb(String xcgxxb) {
        this.xcgxxb = xcgxxb;
    }

    private String xcgqt0;

    public String getXcgqt0() {
        return xcgqt0;
    }

    public void setXcgqt0(String xcgqt0) {
        this.xcgqt0 = xcgqt0;
    }

    /**
     * First of five ncg-prefixed fields, through ncgqt0. Each is set independently, so a partial
     * update leaves older values in the rest.
     */
    private String ncgndb;

    public String getNcgndb() {
        return ncgndb;
    }

    public void setNcgndb(String ncgndb) {
        this.ncgndb = ncgndb;
    }

    private String ncgnt0;

    public String getNcgnt0() {
        return ncgnt0;
    }

    public void setNcgnt0(String ncgnt0) {
        this.ncgnt0 = ncgnt0;
    }

    private String ncgntt;

    public String getNcgntt() {
        return ncgntt;
    }

    public void setNcgntt(String ncgntt) {
        this.ncgntt = ncgntt;
    }

    private String ncgnqx;

    public String getNcgnqx() {
        return ncgnqx;
    }

    public void setNcgnqx(String ncgnqx) {
        this.ncgnqx = ncgnqx;
    }

    private String ncgqt0;

    public String getNcgqt0() {
        return ncgqt0;
    }

    public void setNcgqt0(String ncgqt0) {
        this.ncgqt0 = ncgqt0;
    }

    /**
     * xxabo0 and xxrh00 form a pair by prefix only; the class sets and reads them separately.
     */
    private String xxabo0;

    public String getXxabo0() {
        return xxabo0;
    }

    public void setXxabo0(String xxabo0) {
        this.xxabo0 = xxabo0;
    }

    private String xxrh00;

    public String getXxrh00() {
        return xxrh00;
    }

    public void setXxrh00(String xxrh00) {
        this.xxrh00 = xxrh00;
    }

    private String xt0000;

    public String getXt0000() {
        return xt0000;
    }

    public void setXt0000(String xt0000) {
        this.xt0000 = xt0000;
    }

    /**
     * First of five ggn-prefixed fields, through ggnjhd, each an independent String.
     */
    private String ggngb0;

    public String getGgngb0() {
        return ggngb0;
    }

    public void setGgngb0(String ggngb0) {
        this.ggngb0 = ggngb0;
    }

    private String ggngc0;

    public String getGgngc0() {
        return ggngc0;
    }

    public void setGgngc0(String ggngc0) {
        this.ggngc0 = ggngc0;
    }

    private String ggnbdb;

    public String getGgnbdb() {
        return ggnbdb;
    }

    public void setGgnbdb(String ggnbdb) {
        this.ggnbdb = ggnbdb;
    }

    private String ggnzdh;

    public String getGgnzdh() {
        return ggnzdh;
    }

    public void setGgnzdh(String ggnzdh) {
        this.ggnzdh = ggnzdh;
    }

    private String ggnjhd;

    public String getGgnjhd() {
        return ggnjhd;
    }

    public void setGgnjhd(String ggnjhd) {
        this.ggnjhd = ggnjhd;
    }

    /**
     * sgnxqj and sgnxns are a two-field group by prefix only.
     */
    private String sgnxqj;

    public String getSgnxqj() {
        return sgnxqj;
    }

    public void setSgnxqj(String sgnxqj) {
        this.sgnxqj = sgnxqj;
    }

    private String sgnxns;

    public String getSgnxns() {
        return sgnxns;
    }

    public void setSgnxns(String sgnxns) {
        this.sgnxns = sgnxns;
    }

    /**
     * ydfmw0 and ydqjd0 are likewise a prefix pair, stored separately.
     */
    private String ydfmw0;

    public String getYdfmw0() {
        return ydfmw0;
    }

    public void setYdfmw0(String ydfmw0) {
        this.ydfmw0 = ydfmw0;
    }

    private String ydqjd0;

    public String getYdqjd0() {
        return ydqjd0;
    }

    public void setYdqjd0(String ydqjd0) {
        this.ydqjd0 = ydqjd0;
    }

    /**
     * First of five yg-prefixed fields, through yghxkt. As elsewhere, nothing checks that the
     * group is filled consistently.
     */
    private String ygbmky;

    public String getYgbmky() {
        return ygbmky;
    }

    public void setYgbmky(String ygbmky) {
        this.ygbmky = ygbmky;
    }

    private String ygbmkt;

    public String getYgbmkt() {
        return ygbmkt;
    }

    public void setYgbmkt(String ygbmkt) {
        this.ygbmkt = ygbmkt;
    }

    private String ygeky0;

    public String getYgeky0() {
        return ygeky0;
    }

    public void setYgeky0(String ygeky0) {
        this.ygeky0 = ygeky0;
    }

    private String ygekt0;

    public String getYgekt0() {
        return ygekt0;
    }

    public void setYgekt0(String ygekt0) {
        this.ygekt0 = ygekt0;
    }

    private String yghxkt;

    public String getYghxkt() {
        return yghxkt;
    }

    public void setYghxkt(String yghxkt) {
        this.yghxkt = yghxkt;
    }

    private String bc0000;

    public String getBc0000() {
        return bc0000;
    }

    public void setBc0000(String bc0000) {
        this.bc0000 = bc0000;
    }

    private String mdxqsy;

    public String getMdxqsy() {
        return mdxqsy;
    }

    public void setMdxqsy(String mdxqsy) {
        this.mdxqsy = mdxqsy;
    }

    private String hivkt0;

    public String getHivkt0() {
        return hivkt0;
    }

    public void setHivkt0(String hivkt0) {
        this.hivkt0 = hivkt0;
    }

    private String ztpg00;

    public String getZtpg00() {
        return ztpg00;
    }

    public void setZtpg00(String ztpg00) {
        this.ztpg00 = ztpg00;
    }

    private String bjzd00;

    public String getBjzd00() {
        return bjzd00;
    }

    public void setBjzd00(String bjzd00) {
        this.bjzd00 = bjzd00;
    }

    /**
     * xcsfrq and sfysqm also exist in Prenatal, and xcsfrq in Postnatal, each as separate storage
     * with the same pass-through accessors.
     */
    private String xcsfrq;

    public String getXcsfrq() {
        return xcsfrq;
    }

    public void setXcsfrq(String xcsfrq) {
        this.xcsfrq = xcsfrq;
    }

    private String sfysqm;

    public String getSfysqm() {
        return sfysqm;
    }

    public void setSfysqm(String sfysqm) {
        this.sfysqm = sfysqm;
    }

    /**
     * First of five ycs-prefixed fields, through ycsqxe, all plain Strings.
     */
    private String ycslc0;

    public String getYcslc0() {
        return ycslc0;
    }

    public void setYcslc0(String ycslc0) {
        this.ycslc0 = ycslc0;
    }

    private String ycsst0;

    public String getYcsst0() {
        return ycsst0;
    }

    public void setYcsst0(String ycsst0) {
        this.ycsst0 = ycsst0;
    }

    private String ycssc0;

    public String getYcssc0() {
        return ycssc0;
    }

    public void setYcssc0(String ycssc0) {
        this.ycssc0 = ycssc0;
    }

    private String ycsxse;

    public String getYcsxse() {
        return ycsxse;
    }

    public void setYcsxse(String ycsxse) {
        this.ycsxse = ycsxse;
    }

    private String ycsqxe;

    public String getYcsqxe() {
        return ycsqxe;
    }

    public void setYcsqxe(String ycsqxe) {
        this.ycsqxe = ycsqxe;
    }

    /**
     * zzyy00 and zzjgks end this class, Prenatal and Postnatal alike, and zz0000 appears in all
     * three. The match is by name only, with no shared code.
     */
    private String zz0000;

    public String getZz0000() {
        return zz0000;
    }

    public void setZz0000(String zz0000) {
        this.zz0000 = zz0000;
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
}
