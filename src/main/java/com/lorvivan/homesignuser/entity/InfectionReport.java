/*
 * Serializable record of string fields, each with a plain getter and setter and no logic between
 * them: nothing is parsed, trimmed or validated, every value is null until its setter runs, and
 * equals and hashCode come from Object, so two reports with the same values are still distinct.
 * Renaming an accessor changes the bean property name that reflection-based mappers derive from
 * it; getGhh000, for example, gives ghh000 with its zeros kept.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class InfectionReport implements Serializable {
    private String ghh000;

    public String getGhh000() {
        return ghh000;
    }

    public void setGhh000(String ghh000) {
        this.ghh000 = ghh000;
    }

    /**
     * Stored unformatted, so a number with spaces or a prefix passes through exactly as given.
     */
    private String referraldoctorphone;

    public String getReferraldoctorphone() {
        return referraldoctorphone;
    }

    public void setReferraldoctorphone(String referraldoctorphone) {
        this.referraldoctorphone = referraldoctorphone;
    }

    private String brzjbh;

    public String getBrzjbh() {
        return brzjbh;
    }

    public void setBrzjbh(String brzjbh) {
        this.brzjbh = brzjbh;
    }

    private String brdh00;

    public String getBrdh00() {
        return brdh00;
    }

    public void setBrdh00(String brdh00) {
        this.brdh00 = brdh00;
    }

    private String dfId;

    public String getDfId() {
        return dfId;
    }

    public void setDfId(String dfId) {
        this.dfId = dfId;
    }

    private String jbmc00;

    public String getJbmc00() {
        return jbmc00;
    }

    public void setJbmc00(String jbmc00) {
        this.jbmc00 = jbmc00;
    }

    private String refIpName;

    public String getRefIpName() {
        return refIpName;
    }

    public void setRefIpName(String refIpName) {
        this.refIpName = refIpName;
    }

    private String imCrblb;

    public String getImCrblb() {
        return imCrblb;
    }

    public void setImCrblb(String imCrblb) {
        this.imCrblb = imCrblb;
    }

    /**
     * Dates here are plain text: nothing compares imSickdate, imDiagnosedate and imLogdate, so an
     * out-of-order set is accepted, and sorting the strings matches time order only when every
     * value uses one fixed-width format.
     */
    private String imSickdate;

    public String getImSickdate() {
        return imSickdate;
    }

    public void setImSickdate(String imSickdate) {
        this.imSickdate = imSickdate;
    }

    private String imDiagnosedate;

    public String getImDiagnosedate() {
        return imDiagnosedate;
    }

    public void setImDiagnosedate(String imDiagnosedate) {
        this.imDiagnosedate = imDiagnosedate;
    }

    private String imCureresult;

    public String getImCureresult() {
        return imCureresult;
    }

    public void setImCureresult(String imCureresult) {
        this.imCureresult = imCureresult;
    }

    private String imReportco;

    public String getImReportco() {
        return imReportco;
    }

    public void setImReportco(String imReportco) {
        this.imReportco = imReportco;
    }

    private String imCrbzdzt;

    public String getImCrbzdzt() {
        return imCrbzdzt;
    }

    public void setImCrbzdzt(String imCrbzdzt) {
        this.imCrbzdzt = imCrbzdzt;
    }

    private String imCrbfblb;

    public String getImCrbfblb() {
        return imCrbfblb;
    }

    public void setImCrbfblb(String imCrbfblb) {
        this.imCrbfblb = imCrbfblb;
    }

    private String imDoctor;

    public String getImDoctor() {
        return imDoctor;
    }

    public void setImDoctor(String imDoctor) {
        this.imDoctor = imDoctor;
    }

    private String imLogdate;

    public String getImLogdate() {
        return imLogdate;
    }

    public void setImLogdate(String imLogdate) {
        this.imLogdate = imLogdate;
    }

    /**
     * Free text of any length; an empty string and null are both accepted and stay distinct.
     */
    private String imBeizhu;

    public String getImBeizhu() {
        return imBeizhu;
    }

    public void setImBeizhu(String imBeizhu) {
        this.imBeizhu = imBeizhu;
    }
}
