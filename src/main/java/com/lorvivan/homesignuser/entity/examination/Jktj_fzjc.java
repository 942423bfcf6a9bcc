/*
 * Holds another examination section as 34 String fields prefixed fzjc_, each kept exactly as given
 * and null until set. Values are never parsed, so a reading such as "5.6" stays text, "5.6" and
 * "5.60" remain different, and no range or unit is checked. No field depends on another, and
 * HealthExaminationReport holds one instance in jktj_fzjc.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

public class Jktj_fzjc implements Serializable {
    private String fzjc_yd;

    public String getFzjc_yd() {
        return fzjc_yd;
    }

    public void setFzjc_yd(String fzjc_yd) {
        this.fzjc_yd = fzjc_yd;
    }

    /**
     * Since nothing converts these to numbers, callers that compare readings must parse them and
     * handle null, empty and non-numeric text.
     */
    private String fzjc_kfxt;

    public String getFzjc_kfxt() {
        return fzjc_kfxt;
    }

    public void setFzjc_kfxt(String fzjc_kfxt) {
        this.fzjc_kfxt = fzjc_kfxt;
    }

    /**
     * Four fields share fzjc_xcg (ghdb, gbxb, gxxb, gqt); they are stored separately, so a group
     * cannot be cleared in one call.
     */
    private String fzjc_xcghdb;

    public String getFzjc_xcghdb() {
        return fzjc_xcghdb;
    }

    public void setFzjc_xcghdb(String fzjc_xcghdb) {
        this.fzjc_xcghdb = fzjc_xcghdb;
    }

    private String fzjc_xcgbxb;

    public String getFzjc_xcgbxb() {
        return fzjc_xcgbxb;
    }

    public void setFzjc_xcgbxb(String fzjc_xcgbxb) {
        this.fzjc_xcgbxb = fzjc_xcgbxb;
    }

    private String fzjc_xcgxxb;

    public String getFzjc_xcgxxb() {
        return fzjc_xcgxxb;
    }

    public void setFzjc_xcgxxb(String fzjc_xcgxxb) {
        this.fzjc_xcgxxb = fzjc_xcgxxb;
    }

    private String fzjc_xcgqt;

    public String getFzjc_xcgqt() {
        return fzjc_xcgqt;
    }

    public void setFzjc_xcgqt(String fzjc_xcgqt) {
        this.fzjc_xcgqt = fzjc_xcgqt;
    }

    private String fzjc_nwlbdb;

    public String getFzjc_nwlbdb() {
        return fzjc_nwlbdb;
    }

    public void setFzjc_nwlbdb(String fzjc_nwlbdb) {
        this.fzjc_nwlbdb = fzjc_nwlbdb;
    }

    /**
     * Five share fzjc_ggn (xqb, xqc, bdb, zdh, jhd); fzjc_ggnxqb and fzjc_ggnxqc differ only in
     * their last letter, so match names exactly.
     */
    private String fzjc_ggnxqb;

    public String getFzjc_ggnxqb() {
        return fzjc_ggnxqb;
    }

    public void setFzjc_ggnxqb(String fzjc_ggnxqb) {
        this.fzjc_ggnxqb = fzjc_ggnxqb;
    }

    private String fzjc_ggnxqc;

    public String getFzjc_ggnxqc() {
        return fzjc_ggnxqc;
    }

    public void setFzjc_ggnxqc(String fzjc_ggnxqc) {
        this.fzjc_ggnxqc = fzjc_ggnxqc;
    }

    private String fzjc_ggnbdb;

    public String getFzjc_ggnbdb() {
        return fzjc_ggnbdb;
    }

    public void setFzjc_ggnbdb(String fzjc_ggnbdb) {
        this.fzjc_ggnbdb = fzjc_ggnbdb;
    }

    private String fzjc_ggnzdh;

    public String getFzjc_ggnzdh() {
        return fzjc_ggnzdh;
    }

    public void setFzjc_ggnzdh(String fzjc_ggnzdh) {
        this.fzjc_ggnzdh = fzjc_ggnzdh;
    }

    private String fzjc_ggnjhd;

    public String getFzjc_ggnjhd() {
        return fzjc_ggnjhd;
    }

    public void setFzjc_ggnjhd(String fzjc_ggnjhd) {
        this.fzjc_ggnjhd = fzjc_ggnjhd;
    }

    /**
     * Four share fzjc_sgn (jnd, nnd, qjg, nsd), following the same one-field, one-accessor-pair
     * pattern.
     */
    private String fzjc_sgnjnd;

    public String getFzjc_sgnjnd() {
        return fzjc_sgnjnd;
    }

    public void setFzjc_sgnjnd(String fzjc_sgnjnd) {
        this.fzjc_sgnjnd = fzjc_sgnjnd;
    }

    private String fzjc_sgnnnd;

    public String getFzjc_sgnnnd() {
        return fzjc_sgnnnd;
    }

    public void setFzjc_sgnnnd(String fzjc_sgnnnd) {
        this.fzjc_sgnnnd = fzjc_sgnnnd;
    }

    private String fzjc_sgnqjg;

    public String getFzjc_sgnqjg() {
        return fzjc_sgnqjg;
    }

    public void setFzjc_sgnqjg(String fzjc_sgnqjg) {
        this.fzjc_sgnqjg = fzjc_sgnqjg;
    }

    private String fzjc_sgnnsd;

    public String getFzjc_sgnnsd() {
        return fzjc_sgnnsd;
    }

    public void setFzjc_sgnnsd(String fzjc_sgnnsd) {
        this.fzjc_sgnnsd = fzjc_sgnnsd;
    }

    /**
     * Four share fzjc_xz (zdgc, gysz, dmdz, gmdz); fzjc_xzdmdz and fzjc_xzgmdz differ by a single
     * letter and hold separate values.
     */
    private String fzjc_xzzdgc;

    public String getFzjc_xzzdgc() {
        return fzjc_xzzdgc;
    }

    public void setFzjc_xzzdgc(String fzjc_xzzdgc) {
        this.fzjc_xzzdgc = fzjc_xzzdgc;
    }

    private String fzjc_xzgysz;

    public String getFzjc_xzgysz() {
        return fzjc_xzgysz;
    }

    public void setFzjc_xzgysz(String fzjc_xzgysz) {
        this.fzjc_xzgysz = fzjc_xzgysz;
    }

    private String fzjc_xzdmdz;

    public String getFzjc_xzdmdz() {
        return fzjc_xzdmdz;
    }

    public void setFzjc_xzdmdz(String fzjc_xzdmdz) {
        this.fzjc_xzdmdz = fzjc_xzdmdz;
    }

    private String fzjc_xzgmdz;

    public String getFzjc_xzgmdz() {
        return fzjc_xzgmdz;
    }

    public void setFzjc_xzgmdz(String fzjc_xzgmdz) {
        this.fzjc_xzgmdz = fzjc_xzgmdz;
    }

    /**
     * fzjc_thxhdb stands alone; the next field, fzjc_qt0000, keeps its zero padding in
     * getFzjc_qt0000 and setFzjc_qt0000.
     */
    private String fzjc_thxhdb;

    public String getFzjc_thxhdb() {
        return fzjc_thxhdb;
    }

    public void setFzjc_thxhdb(String fzjc_thxhdb) {
        this.fzjc_thxhdb = fzjc_thxhdb;
    }

    private String fzjc_qt0000;

    public String getFzjc_qt0000() {
        return fzjc_qt0000;
    }

    public void setFzjc_qt0000(String fzjc_qt0000) {
        this.fzjc_qt0000 = fzjc_qt0000;
    }

    /**
     * Five share fzjc_ncg (ndb, nt, ntt, nqx, qt); fzjc_ncgnt and fzjc_ncgntt are two separate
     * fields one letter apart, and fzjc_ncgqt lacks the n the other four carry after ncg.
     */
    private String fzjc_ncgndb;

    public String getFzjc_ncgndb() {
        return fzjc_ncgndb;
    }

    public void setFzjc_ncgndb(String fzjc_ncgndb) {
        this.fzjc_ncgndb = fzjc_ncgndb;
    }

    private String fzjc_ncgnt;

    public String getFzjc_ncgnt() {
        return fzjc_ncgnt;
    }

    public void setFzjc_ncgnt(String fzjc_ncgnt) {
        this.fzjc_ncgnt = fzjc_ncgnt;
    }

    private String fzjc_ncgntt;

    public String getFzjc_ncgntt() {
        return fzjc_ncgntt;
    }

    public void setFzjc_ncgntt(String fzjc_ncgntt) {
        this.fzjc_ncgntt = fzjc_ncgntt;
    }

    private String fzjc_ncgnqx;

    public String getFzjc_ncgnqx() {
        return fzjc_ncgnqx;
    }

    public void setFzjc_ncgnqx(String fzjc_ncgnqx) {
        this.fzjc_ncgnqx = fzjc_ncgnqx;
    }

    private String fzjc_ncgqt;

    public String getFzjc_ncgqt() {
        return fzjc_ncgqt;
    }

    public void setFzjc_ncgqt(String fzjc_ncgqt) {
        this.fzjc_ncgqt = fzjc_ncgqt;
    }

    /**
     * fzjc_dbqx, fzjc_yxgyky, fzjc_xdt and fzjc_xbxxp are standalone slots with no relation
     * enforced among them.
     */
    private String fzjc_dbqx;

    public String getFzjc_dbqx() {
        return fzjc_dbqx;
    }

    public void setFzjc_dbqx(String fzjc_dbqx) {
        this.fzjc_dbqx = fzjc_dbqx;
    }

    private String fzjc_yxgyky;

    public String getFzjc_yxgyky() {
        return fzjc_yxgyky;
    }

    public void setFzjc_yxgyky(String fzjc_yxgyky) {
        this.fzjc_yxgyky = fzjc_yxgyky;
    }

    private String fzjc_xdt;

    public String getFzjc_xdt() {
        return fzjc_xdt;
    }

    public void setFzjc_xdt(String fzjc_xdt) {
        this.fzjc_xdt = fzjc_xdt;
    }

    private String fzjc_xbxxp;

    public String getFzjc_xbxxp() {
        return fzjc_xbxxp;
    }

    public void setFzjc_xbxxp(String fzjc_xbxxp) {
        this.fzjc_xbxxp = fzjc_xbxxp;
    }

    /**
     * fzjc_bc and fzjc_bcqt are kept apart; setting fzjc_bcqt does not change fzjc_bc, and nothing
     * copies between them.
     */
    private String fzjc_bc;

    public String getFzjc_bc() {
        return fzjc_bc;
    }

    public void setFzjc_bc(String fzjc_bc) {
        this.fzjc_bc = fzjc_bc;
    }

    private String fzjc_bcqt;

    public String getFzjc_bcqt() {
        return fzjc_bcqt;
    }

    public void setFzjc_bcqt(String fzjc_bcqt) {
        this.fzjc_bcqt = fzjc_bcqt;
    }

    /**
     * fzjc_gjtp closes the section; a value added after it needs its own field plus getter and
     * setter, as every slot here does.
     */
    private String fzjc_gjtp;

    public String getFzjc_gjtp() {
        return fzjc_gjtp;
    }

    public void setFzjc_gjtp(String fzjc_gjtp) {
        this.fzjc_gjtp = fzjc_gjtp;
    }
}
