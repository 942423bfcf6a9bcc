/*
 * Groups fifteen SignPerformanceCount values, one per field, and lets callers fetch one by a
 * string id through getPerformance instead of calling its getter. Values are stored through the
 * setters and getPerformance only reads them back. Ids 1 to 11 and 13 to 16 each select one field;
 * any other id yields a new, unset SignPerformanceCount, while a matched field that was never set
 * yields null.
 */
package com.lorvivan.homesignuser.entity;

/**
 * 获取业绩信息
 */
public class Performance {
    private SignPerformanceCount jkjy;
    private SignPerformanceCount jkzx;
    private SignPerformanceCount jkzd;
    private SignPerformanceCount etxsfs;
    private SignPerformanceCount yyzd;
    private SignPerformanceCount ettj;
    private SignPerformanceCount gxy;
    private SignPerformanceCount tnb;
    private SignPerformanceCount jhb;
    private SignPerformanceCount yzjczi;
    private SignPerformanceCount yqbjfw;
    private SignPerformanceCount chfs;
    private SignPerformanceCount zyyjkzd;
    private SignPerformanceCount jktj;

    /**
     * Resolves the id with a String switch, which compares with equals, so "01" or " 1" match no
     * case; a null id throws NullPointerException at the switch.
     */
    public SignPerformanceCount getPerformance(String id) {
        // This object is returned only when no case matches; every matching case replaces it with
        // the stored field.
        SignPerformanceCount spc = new SignPerformanceCount();
        switch (id) {
            case "1":
                spc = getJkjy();
                break;
            case "2":
                // Id "2" reads jkzd and "3" reads jkzx, the reverse of their declaration order, so
                // the mapping cannot be rebuilt from field order.
                spc = getJkzd();
                break;
            case "3":
                spc = getJkzx();
                break;
            case "4":
                spc = getEtxsfs();
                break;
            case "5":
                spc = getEttj();
                break;
            case "6":
                spc = getGxy();
                break;
            case "7":
                spc = getTnb();
                break;
            case "8":
                spc = getYzjczi();
                break;
            case "9":
                spc = getJhb();
                break;
            case "10":
                spc = getYqbjfw();
                break;
            case "11":
                spc = getChfs();
                break;
            case "13":
                spc = getZyyjkzd();
                break;
            case "14":
                spc = getJktj();
                break;
            case "15":
                // Id "15" serves zytzbs, the field declared below this method, and "16" serves
                // yyzd, which is declared fifth.
                spc = getZytzbs();
                break;
            case "16":
                spc = getYyzd();
                break;
        }
        // Returns the stored object itself, so changes the caller makes to it are visible through
        // this Performance.
        return spc;
    }

    private SignPerformanceCount zytzbs;

    public SignPerformanceCount getZytzbs() {
        return zytzbs;
    }

    public void setZytzbs(SignPerformanceCount zytzbs) {
        this.zytzbs = zytzbs;
    }

    public SignPerformanceCount getChfs() {
        return chfs;
    }

    public void setChfs(SignPerformanceCount chfs) {
        this.chfs = chfs;
    }

    public SignPerformanceCount getYqbjfw() {
        return yqbjfw;
    }

    public void setYqbjfw(SignPerformanceCount yqbjfw) {
        this.yqbjfw = yqbjfw;
    }

    public SignPerformanceCount getJkzx() {
        return jkzx;
    }

    public void setJkzx(SignPerformanceCount jkzx) {
        this.jkzx = jkzx;
    }

    public SignPerformanceCount getJkzd() {
        return jkzd;
    }

    public void setJkzd(SignPerformanceCount jkzd) {
        this.jkzd = jkzd;
    }

    public SignPerformanceCount getJkjy() {
        return jkjy;
    }

    public void setJkjy(SignPerformanceCount jkjy) {
        this.jkjy = jkjy;
    }

    public SignPerformanceCount getYyzd() {
        return yyzd;
    }

    public void setYyzd(SignPerformanceCount yyzd) {
        this.yyzd = yyzd;
    }

    public SignPerformanceCount getGxy() {
        return gxy;
    }

    public void setGxy(SignPerformanceCount gxy) {
        this.gxy = gxy;
    }

    public SignPerformanceCount getTnb() {
        return tnb;
    }

    public void setTnb(SignPerformanceCount tnb) {
        this.tnb = tnb;
    }

    public SignPerformanceCount getYzjczi() {
        return yzjczi;
    }

    public void setYzjczi(SignPerformanceCount yzjczi) {
        this.yzjczi = yzjczi;
    }

    public SignPerformanceCount getJhb() {
        return jhb;
    }

    public void setJhb(SignPerformanceCount jhb) {
        this.jhb = jhb;
    }

    public SignPerformanceCount getZyyjkzd() {
        return zyyjkzd;
    }

    public void setZyyjkzd(SignPerformanceCount zyyjkzd) {
        this.zyyjkzd = zyyjkzd;
    }

    public SignPerformanceCount getEttj() {
        return ettj;
    }

    public void setEttj(SignPerformanceCount ettj) {
        this.ettj = ettj;
    }

    public SignPerformanceCount getEtxsfs() {
        return etxsfs;
    }

    public void setEtxsfs(SignPerformanceCount etxsfs) {
        this.etxsfs = etxsfs;
    }

    public SignPerformanceCount getJktj() {
        return jktj;
    }

    public void setJktj(SignPerformanceCount jktj) {
        this.jktj = jktj;
    }
}
