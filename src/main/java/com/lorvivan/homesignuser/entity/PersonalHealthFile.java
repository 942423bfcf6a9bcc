/*
 * Extends HealthFileDetail with three more String properties, zrysxm, orgname and jdrq00, each
 * null until set and exposed by plain getters and setters.
 */
package com.lorvivan.homesignuser.entity;

public class PersonalHealthFile extends HealthFileDetail {
    private String zrysxm;

    public String getZrysxm() {
        return zrysxm;
    }

    public void setZrysxm(String zrysxm) {
        this.zrysxm = zrysxm;
    }

    private String orgname;

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    /**
     * jdrq00 is stored as raw text with no parsing.
     */
    private String jdrq00;

    public String getJdrq00() {
        return jdrq00;
    }

    public void setJdrq00(String jdrq00) {
        this.jdrq00 = jdrq00;
    }
}
