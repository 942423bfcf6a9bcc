/*
 * Holds one referral's details as plain strings: diagnose, summary and referralreason, the
 * referring organisation and doctor with phone, commname, the receiving department and doctor with
 * phone, then registerdate and jzrq00. No field is parsed, checked or derived from another, and
 * all start null.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class TransferHospitalRecord implements Serializable {
    private String diagnose;

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    private String summary;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    private String referralreason;

    public String getReferralreason() {
        return referralreason;
    }

    public void setReferralreason(String referralreason) {
        this.referralreason = referralreason;
    }

    /**
     * orgname here and receivedeptname below are independent; nothing fills one from the other.
     */
    private String orgname;

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    private String referraldoctorname;

    public String getReferraldoctorname() {
        return referraldoctorname;
    }

    public void setReferraldoctorname(String referraldoctorname) {
        this.referraldoctorname = referraldoctorname;
    }

    /**
     * Phone numbers are kept as text, so leading zeros, spaces and plus signs pass through
     * unchanged.
     */
    private String referraldoctorphone;

    public String getReferraldoctorphone() {
        return referraldoctorphone;
    }

    public void setReferraldoctorphone(String referraldoctorphone) {
        this.referraldoctorphone = referraldoctorphone;
    }

    private String commname;

    public String getCommname() {
        return commname;
    }

    public void setCommname(String commname) {
        this.commname = commname;
    }

    private String receivedeptname;

    public String getReceivedeptname() {
        return receivedeptname;
    }

    public void setReceivedeptname(String receivedeptname) {
        this.receivedeptname = receivedeptname;
    }

    private String receivedoctorname;

    public String getReceivedoctorname() {
        return receivedoctorname;
    }

    public void setReceivedoctorname(String receivedoctorname) {
        this.receivedoctorname = receivedoctorname;
    }

    /**
     * The receiving phone field is spelled receivedoctoraphone, and its accessors repeat that
     * spelling, so name-based lookups must match it.
     */
    private String receivedoctoraphone;

    public String getReceivedoctoraphone() {
        return receivedoctoraphone;
    }

    public void setReceivedoctoraphone(String receivedoctoraphone) {
        this.receivedoctoraphone = receivedoctoraphone;
    }

    /**
     * registerdate and jzrq00 are separate strings; unlike TcmResult this type defines no
     * ordering, so lists of records stay in the order they were built.
     */
    private String registerdate;

    public String getRegisterdate() {
        return registerdate;
    }

    public void setRegisterdate(String registerdate) {
        this.registerdate = registerdate;
    }

    private String jzrq00;

    public String getJzrq00() {
        return jzrq00;
    }

    public void setJzrq00(String jzrq00) {
        this.jzrq00 = jzrq00;
    }
}
