/*
 * Holds one section as 26 String fields, each stored exactly as given and null until set, with no
 * parsing, defaults or checks across fields. The prefix is spelled shfs_, shsf_ or sfhs_ depending
 * on the field, and each accessor copies its field's spelling, so a lookup by name must match
 * letter for letter. HealthExaminationReport keeps one instance in jktj_shfs.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

public class Jktj_shfs implements Serializable {
    /**
     * The four shfs_tydl_ fields are separate slots; nothing requires the others to be set when
     * one is.
     */
    private String shfs_tydl_dlpl;

    public String getShfs_tydl_dlpl() {
        return shfs_tydl_dlpl;
    }

    public void setShfs_tydl_dlpl(String shfs_tydl_dlpl) {
        this.shfs_tydl_dlpl = shfs_tydl_dlpl;
    }

    private String shfs_tydl_dlfs;

    public String getShfs_tydl_dlfs() {
        return shfs_tydl_dlfs;
    }

    public void setShfs_tydl_dlfs(String shfs_tydl_dlfs) {
        this.shfs_tydl_dlfs = shfs_tydl_dlfs;
    }

    private String shfs_tydl_mcdlsj;

    public String getShfs_tydl_mcdlsj() {
        return shfs_tydl_mcdlsj;
    }

    public void setShfs_tydl_mcdlsj(String shfs_tydl_mcdlsj) {
        this.shfs_tydl_mcdlsj = shfs_tydl_mcdlsj;
    }

    private String shfs_tydl_jcdlsj;

    public String getShfs_tydl_jcdlsj() {
        return shfs_tydl_jcdlsj;
    }

    public void setShfs_tydl_jcdlsj(String shfs_tydl_jcdlsj) {
        this.shfs_tydl_jcdlsj = shfs_tydl_jcdlsj;
    }

    /**
     * The xyqk group (xyzk, rxyl, xynl, jynl) uses the shsf_ spelling, so its getters read
     * getShsf_xyqk_ and not getShfs_xyqk_.
     */
    private String shsf_xyqk_xyzk;

    public String getShsf_xyqk_xyzk() {
        return shsf_xyqk_xyzk;
    }

    public void setShsf_xyqk_xyzk(String shsf_xyqk_xyzk) {
        this.shsf_xyqk_xyzk = shsf_xyqk_xyzk;
    }

    /**
     * Values kept here stay text even where they look like counts; an empty string and null are
     * distinct and both reach callers.
     */
    private String shsf_xyqk_rxyl;

    public String getShsf_xyqk_rxyl() {
        return shsf_xyqk_rxyl;
    }

    public void setShsf_xyqk_rxyl(String shsf_xyqk_rxyl) {
        this.shsf_xyqk_rxyl = shsf_xyqk_rxyl;
    }

    private String shsf_xyqk_xynl;

    public String getShsf_xyqk_xynl() {
        return shsf_xyqk_xynl;
    }

    public void setShsf_xyqk_xynl(String shsf_xyqk_xynl) {
        this.shsf_xyqk_xynl = shsf_xyqk_xynl;
    }

    private String shsf_xyqk_jynl;

    public String getShsf_xyqk_jynl() {
        return shsf_xyqk_jynl;
    }

    public void setShsf_xyqk_jynl(String shsf_xyqk_jynl) {
        this.shsf_xyqk_jynl = shsf_xyqk_jynl;
    }

    /**
     * Five shfs_yjqk_ fields follow (ryjl, ksyjnl, yjpl, sfjj, sfcjj); shfs_yjqk_sfjj and
     * shfs_yjqk_sfcjj differ by one letter and store separate values.
     */
    private String shfs_yjqk_ryjl;

    public String getShfs_yjqk_ryjl() {
        return shfs_yjqk_ryjl;
    }

    public void setShfs_yjqk_ryjl(String shfs_yjqk_ryjl) {
        this.shfs_yjqk_ryjl = shfs_yjqk_ryjl;
    }

    private String shfs_yjqk_ksyjnl;

    public String getShfs_yjqk_ksyjnl() {
        return shfs_yjqk_ksyjnl;
    }

    public void setShfs_yjqk_ksyjnl(String shfs_yjqk_ksyjnl) {
        this.shfs_yjqk_ksyjnl = shfs_yjqk_ksyjnl;
    }

    private String shfs_yjqk_yjpl;

    public String getShfs_yjqk_yjpl() {
        return shfs_yjqk_yjpl;
    }

    public void setShfs_yjqk_yjpl(String shfs_yjqk_yjpl) {
        this.shfs_yjqk_yjpl = shfs_yjqk_yjpl;
    }

    private String shfs_yjqk_sfjj;

    public String getShfs_yjqk_sfjj() {
        return shfs_yjqk_sfjj;
    }

    public void setShfs_yjqk_sfjj(String shfs_yjqk_sfjj) {
        this.shfs_yjqk_sfjj = shfs_yjqk_sfjj;
    }

    private String shfs_yjqk_sfcjj;

    public String getShfs_yjqk_sfcjj() {
        return shfs_yjqk_sfcjj;
    }

    public void setShfs_yjqk_sfcjj(String shfs_yjqk_sfcjj) {
        this.shfs_yjqk_sfcjj = shfs_yjqk_sfcjj;
    }

    /**
     * shfs_zybl_qk uses shfs_ while the following zybl fields use sfhs_, so the group cannot be
     * found by a single prefix search.
     */
    private String shfs_zybl_qk;

    public String getShfs_zybl_qk() {
        return shfs_zybl_qk;
    }

    public void setShfs_zybl_qk(String shfs_zybl_qk) {
        this.shfs_zybl_qk = shfs_zybl_qk;
    }

    private String sfhs_zybl_jtzy;

    public String getSfhs_zybl_jtzy() {
        return sfhs_zybl_jtzy;
    }

    public void setSfhs_zybl_jtzy(String sfhs_zybl_jtzy) {
        this.sfhs_zybl_jtzy = sfhs_zybl_jtzy;
    }

    /**
     * sfhs_zybl_cysj, like sfhs_zybl_jtzy, has no companion field ending in cs.
     */
    private String sfhs_zybl_cysj;

    public String getSfhs_zybl_cysj() {
        return sfhs_zybl_cysj;
    }

    public void setSfhs_zybl_cysj(String sfhs_zybl_cysj) {
        this.sfhs_zybl_cysj = sfhs_zybl_cysj;
    }

    /**
     * Each of hxp, dw, sx, fc and qt has a companion ending in cs further down; the pairs are not
     * linked, so setting one leaves its companion unchanged.
     */
    private String sfhs_zybl_hxp;

    public String getSfhs_zybl_hxp() {
        return sfhs_zybl_hxp;
    }

    public void setSfhs_zybl_hxp(String sfhs_zybl_hxp) {
        this.sfhs_zybl_hxp = sfhs_zybl_hxp;
    }

    private String sfhs_zybl_dw;

    public String getSfhs_zybl_dw() {
        return sfhs_zybl_dw;
    }

    public void setSfhs_zybl_dw(String sfhs_zybl_dw) {
        this.sfhs_zybl_dw = sfhs_zybl_dw;
    }

    private String sfhs_zybl_sx;

    public String getSfhs_zybl_sx() {
        return sfhs_zybl_sx;
    }

    public void setSfhs_zybl_sx(String sfhs_zybl_sx) {
        this.sfhs_zybl_sx = sfhs_zybl_sx;
    }

    private String sfhs_zybl_fc;

    public String getSfhs_zybl_fc() {
        return sfhs_zybl_fc;
    }

    public void setSfhs_zybl_fc(String sfhs_zybl_fc) {
        this.sfhs_zybl_fc = sfhs_zybl_fc;
    }

    private String sfhs_zybl_qt;

    public String getSfhs_zybl_qt() {
        return sfhs_zybl_qt;
    }

    public void setSfhs_zybl_qt(String sfhs_zybl_qt) {
        this.sfhs_zybl_qt = sfhs_zybl_qt;
    }

    /**
     * The cs companions start here and keep the same order as their partners above: hxpcs, dwcs,
     * sxcs, fccs, qtcs.
     */
    private String sfhs_zybl_hxpcs;

    public String getSfhs_zybl_hxpcs() {
        return sfhs_zybl_hxpcs;
    }

    public void setSfhs_zybl_hxpcs(String sfhs_zybl_hxpcs) {
        this.sfhs_zybl_hxpcs = sfhs_zybl_hxpcs;
    }

    private String sfhs_zybl_dwcs;

    public String getSfhs_zybl_dwcs() {
        return sfhs_zybl_dwcs;
    }

    public void setSfhs_zybl_dwcs(String sfhs_zybl_dwcs) {
        this.sfhs_zybl_dwcs = sfhs_zybl_dwcs;
    }

    private String sfhs_zybl_sxcs;

    public String getSfhs_zybl_sxcs() {
        return sfhs_zybl_sxcs;
    }

    public void setSfhs_zybl_sxcs(String sfhs_zybl_sxcs) {
        this.sfhs_zybl_sxcs = sfhs_zybl_sxcs;
    }

    private String sfhs_zybl_fccs;

    public String getSfhs_zybl_fccs() {
        return sfhs_zybl_fccs;
    }

    public void setSfhs_zybl_fccs(String sfhs_zybl_fccs) {
        this.sfhs_zybl_fccs = sfhs_zybl_fccs;
    }

    private String sfhs_zybl_qtcs;

    public String getSfhs_zybl_qtcs() {
        return sfhs_zybl_qtcs;
    }

    public void setSfhs_zybl_qtcs(String sfhs_zybl_qtcs) {
        this.sfhs_zybl_qtcs = sfhs_zybl_qtcs;
    }

    /**
     * shsf_ysxg stands alone under the shsf_ spelling, apart from the xyqk group.
     */
    private String shsf_ysxg;

    public String getShsf_ysxg() {
        return shsf_ysxg;
    }

    public void setShsf_ysxg(String shsf_ysxg) {
        this.shsf_ysxg = shsf_ysxg;
    }

    /**
     * The trailing underscore is part of the name, so the accessors are getShfs_yjzl_ and
     * setShfs_yjzl_.
     */
    private String shfs_yjzl_;

    public String getShfs_yjzl_() {
        return shfs_yjzl_;
    }

    public void setShfs_yjzl_(String shfs_yjzl_) {
        this.shfs_yjzl_ = shfs_yjzl_;
    }
}
