/*
 * Holds one record of zyjkwt_ text values in private Strings with direct getters and setters, all
 * serialized together. Several names come in pairs, a base value and a ...qt value (zyjkwt_nxg and
 * zyjkwt_nxgqt, zyjkwt_sz and zyjkwt_szqt, and so on), but the class links no pair in any way.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

/**
 * Nothing ties a ...qt value to its base value: either one can be set, cleared or left null
 * without the other changing, so a reader must read both to see the whole entry.
 */
public class Jktj_zyjkwt implements Serializable {
    /**
     * zyjkwt_sjxtjb and zyjkwt_qtxtjb are independent strings; both can be null, empty or set at
     * the same time.
     */
    private String zyjkwt_sjxtjb;

    public String getZyjkwt_sjxtjb() {
        return zyjkwt_sjxtjb;
    }

    public void setZyjkwt_sjxtjb(String zyjkwt_sjxtjb) {
        this.zyjkwt_sjxtjb = zyjkwt_sjxtjb;
    }

    private String zyjkwt_qtxtjb;

    public String getZyjkwt_qtxtjb() {
        return zyjkwt_qtxtjb;
    }

    public void setZyjkwt_qtxtjb(String zyjkwt_qtxtjb) {
        this.zyjkwt_qtxtjb = zyjkwt_qtxtjb;
    }

    private String zyjkwt_nxg;

    public String getZyjkwt_nxg() {
        return zyjkwt_nxg;
    }

    public void setZyjkwt_nxg(String zyjkwt_nxg) {
        this.zyjkwt_nxg = zyjkwt_nxg;
    }

    private String zyjkwt_sz;

    public String getZyjkwt_sz() {
        return zyjkwt_sz;
    }

    public void setZyjkwt_sz(String zyjkwt_sz) {
        this.zyjkwt_sz = zyjkwt_sz;
    }

    /**
     * zyjkwt_xzwfx pairs with zyjkwt_xzqt, zyjkwt_xgwfx with zyjkwt_xgqt and zyjkwt_ybwfx with
     * zyjkwt_ybqt by name only.
     */
    private String zyjkwt_xzwfx;

    public String getZyjkwt_xzwfx() {
        return zyjkwt_xzwfx;
    }

    public void setZyjkwt_xzwfx(String zyjkwt_xzwfx) {
        this.zyjkwt_xzwfx = zyjkwt_xzwfx;
    }

    private String zyjkwt_xgwfx;

    public String getZyjkwt_xgwfx() {
        return zyjkwt_xgwfx;
    }

    public void setZyjkwt_xgwfx(String zyjkwt_xgwfx) {
        this.zyjkwt_xgwfx = zyjkwt_xgwfx;
    }

    private String zyjkwt_ybwfx;

    public String getZyjkwt_ybwfx() {
        return zyjkwt_ybwfx;
    }

    public void setZyjkwt_ybwfx(String zyjkwt_ybwfx) {
        this.zyjkwt_ybwfx = zyjkwt_ybwfx;
    }

    private String zyjkwt_nxgqt;

    public String getZyjkwt_nxgqt() {
        return zyjkwt_nxgqt;
    }

    public void setZyjkwt_nxgqt(String zyjkwt_nxgqt) {
        this.zyjkwt_nxgqt = zyjkwt_nxgqt;
    }

    private String zyjkwt_szqt;

    public String getZyjkwt_szqt() {
        return zyjkwt_szqt;
    }

    public void setZyjkwt_szqt(String zyjkwt_szqt) {
        this.zyjkwt_szqt = zyjkwt_szqt;
    }

    private String zyjkwt_xzqt;

    public String getZyjkwt_xzqt() {
        return zyjkwt_xzqt;
    }

    public void setZyjkwt_xzqt(String zyjkwt_xzqt) {
        this.zyjkwt_xzqt = zyjkwt_xzqt;
    }

    private String zyjkwt_xgqt;

    public String getZyjkwt_xgqt() {
        return zyjkwt_xgqt;
    }

    public void setZyjkwt_xgqt(String zyjkwt_xgqt) {
        this.zyjkwt_xgqt = zyjkwt_xgqt;
    }

    private String zyjkwt_ybqt;

    public String getZyjkwt_ybqt() {
        return zyjkwt_ybqt;
    }

    public void setZyjkwt_ybqt(String zyjkwt_ybqt) {
        this.zyjkwt_ybqt = zyjkwt_ybqt;
    }
}
