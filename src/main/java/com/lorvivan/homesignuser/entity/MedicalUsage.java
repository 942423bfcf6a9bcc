/*
 * Serializable bean of three independent String values, ywmc, ywyl and ywyf, each null until its
 * setter runs; MentalDiseaseDetail holds a list of these in yyqkList.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class MedicalUsage implements Serializable {
    private String ywmc;

    public String getYwmc() {
        return ywmc;
    }

    public void setYwmc(String ywmc) {
        this.ywmc = ywmc;
    }

    private String ywyl;

    public String getYwyl() {
        return ywyl;
    }

    public void setYwyl(String ywyl) {
        this.ywyl = ywyl;
    }

    private String ywyf;

    public String getYwyf() {
        return ywyf;
    }

    public void setYwyf(String ywyf) {
        this.ywyf = ywyf;
    }
}
