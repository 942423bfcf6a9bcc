/*
 * Groups a list of FollowupInfo items with four String fields that describe the record as a whole.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;
import java.util.List;

public class FollowupRecordPatient implements Serializable {
    /**
     * followInfo is null until set, not an empty list, and the setter keeps the caller's list
     * reference itself, so later changes to that list show through getFollowInfo.
     */
    private List<FollowupInfo> followInfo;

    public List<FollowupInfo> getFollowInfo() {
        return followInfo;
    }

    public void setFollowInfo(List<FollowupInfo> followInfo) {
        this.followInfo = followInfo;
    }

    private String followState;

    public String getFollowState() {
        return followState;
    }

    public void setFollowState(String followState) {
        this.followState = followState;
    }

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private String followDate;

    public String getFollowDate() {
        return followDate;
    }

    public void setFollowDate(String followDate) {
        this.followDate = followDate;
    }

    private String drName;

    public String getDrName() {
        return drName;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }
}
