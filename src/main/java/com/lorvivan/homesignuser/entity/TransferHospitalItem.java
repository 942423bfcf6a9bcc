/*
 * Holds three strings, orgid, registerdate and orgname, each null until set.
 * TransferHospitalRecord also has registerdate and orgname, but no code here copies values between
 * the two types.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class TransferHospitalItem implements Serializable {
    private String orgid;

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    private String registerdate;

    public String getRegisterdate() {
        return registerdate;
    }

    public void setRegisterdate(String registerdate) {
        this.registerdate = registerdate;
    }

    private String orgname;

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }
}
