/*
 * Holds four String fields for one follow-up record with plain accessors, none parsed or validated
 * and each null until set; sf_id0000 keeps its underscore in getSf_id0000 and setSf_id0000.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class FollowupRecordHbp implements Serializable {
    private String sf_id0000;

    public String getSf_id0000() {
        return sf_id0000;
    }

    public void setSf_id0000(String sf_id0000) {
        this.sf_id0000 = sf_id0000;
    }

    private String sfrq00;

    public String getSfrq00() {
        return sfrq00;
    }

    public void setSfrq00(String sfrq00) {
        this.sfrq00 = sfrq00;
    }

    private String sfys;

    public String getSfys() {
        return sfys;
    }

    public void setSfys(String sfys) {
        this.sfys = sfys;
    }

    private String ccsffl;

    public String getCcsffl() {
        return ccsffl;
    }

    public void setCcsffl(String ccsffl) {
        this.ccsffl = ccsffl;
    }
}
