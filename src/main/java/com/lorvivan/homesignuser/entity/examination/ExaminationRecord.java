/*
 * Holds three strings, jktj_ybzkid, edate and jname, each stored as given and null until set. It
 * defines no ordering, so lists of these keep the order they were filled in.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

public class ExaminationRecord implements Serializable {
    private String jktj_ybzkid;

    public String getJktj_ybzkid() {
        return jktj_ybzkid;
    }

    public void setJktj_ybzkid(String jktj_ybzkid) {
        this.jktj_ybzkid = jktj_ybzkid;
    }

    private String edate;

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    private String jname;

    public String getJname() {
        return jname;
    }

    public void setJname(String jname) {
        this.jname = jname;
    }
}
