/*
 * Gathers the parts of one report in a single object: single sections (Jktj_ybzk, Jktj_shfs,
 * Jktj_jkpj, Jktj_zyjkwt, Jktj_zqgn, Jktj_ct, Jktj_fzjc) and four lists of entries. Every part is
 * stored and returned by reference and stays null until its setter runs. Jktj_fmygh and Jktj_jtbcs
 * sort newest first under Collections.sort, putting entries without a date last.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;
import java.util.List;

public class HealthExaminationReport implements Serializable {
    private Jktj_ybzk jktj_ybzk;

    public Jktj_ybzk getJktj_ybzk() {
        return jktj_ybzk;
    }

    public void setJktj_ybzk(Jktj_ybzk jktj_ybzk) {
        this.jktj_ybzk = jktj_ybzk;
    }

    private Jktj_shfs jktj_shfs;

    public Jktj_shfs getJktj_shfs() {
        return jktj_shfs;
    }

    public void setJktj_shfs(Jktj_shfs jktj_shfs) {
        this.jktj_shfs = jktj_shfs;
    }

    private Jktj_jkpj jktj_jkpj;

    public Jktj_jkpj getJktj_jkpj() {
        return jktj_jkpj;
    }

    public void setJktj_jkpj(Jktj_jkpj jktj_jkpj) {
        this.jktj_jkpj = jktj_jkpj;
    }

    private Jktj_zyjkwt jktj_zyjkwt;

    public Jktj_zyjkwt getJktj_zyjkwt() {
        return jktj_zyjkwt;
    }

    public void setJktj_zyjkwt(Jktj_zyjkwt jktj_zyjkwt) {
        this.jktj_zyjkwt = jktj_zyjkwt;
    }

    /**
     * The field shares its type's name; Java keeps type and variable names apart, but where a
     * simple name could be either, the variable wins, so inside this class T_mxjb_sf_yyqk in an
     * expression means the field.
     */
    private List<T_mxjb_sf_yyqk> T_mxjb_sf_yyqk;

    public List<T_mxjb_sf_yyqk> getT_mxjb_sf_yyqk() {
        return T_mxjb_sf_yyqk;
    }

    public void setT_mxjb_sf_yyqk(List<T_mxjb_sf_yyqk> T_mxjb_sf_yyqk) {
        this.T_mxjb_sf_yyqk = T_mxjb_sf_yyqk;
    }

    /**
     * Sorting this list with Collections.sort uses Jktj_fmygh.compareTo, ordering by jzrq text in
     * reverse with null dates last.
     */
    private List<Jktj_fmygh> jktj_fmygh;

    public List<Jktj_fmygh> getJktj_fmygh() {
        return jktj_fmygh;
    }

    public void setJktj_fmygh(List<Jktj_fmygh> jktj_fmygh) {
        this.jktj_fmygh = jktj_fmygh;
    }

    private List<T_elderlyinhospital> T_elderlyinhospital;

    public List<T_elderlyinhospital> getT_elderlyinhospital() {
        return T_elderlyinhospital;
    }

    public void setT_elderlyinhospital(List<T_elderlyinhospital> T_elderlyinhospital) {
        this.T_elderlyinhospital = T_elderlyinhospital;
    }

    /**
     * Sorting this list orders by jcrq text in reverse, with entries lacking jcrq at the end; ccrq
     * plays no part.
     */
    private List<Jktj_jtbcs> jktj_jtbcs;

    public List<Jktj_jtbcs> getJktj_jtbcs() {
        return jktj_jtbcs;
    }

    public void setJktj_jtbcs(List<Jktj_jtbcs> jktj_jtbcs) {
        this.jktj_jtbcs = jktj_jtbcs;
    }

    private Jktj_zqgn jktj_zqgn;

    public Jktj_zqgn getJktj_zqgn() {
        return jktj_zqgn;
    }

    public void setJktj_zqgn(Jktj_zqgn jktj_zqgn) {
        this.jktj_zqgn = jktj_zqgn;
    }

    private Jktj_ct jktj_ct;

    public Jktj_ct getJktj_ct() {
        return jktj_ct;
    }

    public void setJktj_ct(Jktj_ct jktj_ct) {
        this.jktj_ct = jktj_ct;
    }

    private Jktj_fzjc jktj_fzjc;

    public Jktj_fzjc getJktj_fzjc() {
        return jktj_fzjc;
    }

    public void setJktj_fzjc(Jktj_fzjc jktj_fzjc) {
        this.jktj_fzjc = jktj_fzjc;
    }
}
