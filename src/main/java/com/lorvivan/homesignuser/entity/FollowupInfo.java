/*
 * Describes one follow-up item with five String fields and plain accessors, none parsed or
 * checked.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class FollowupInfo implements Serializable {
    private String followId;

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    /**
     * followType and followTypeName are stored separately and never derived from each other, so
     * they agree only if both are set.
     */
    private String followType;

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    /**
     * followNum is a String, so ordering by it compares text: "10" sorts before "9" under
     * String.compareTo.
     */
    private String followNum;

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    private String followTypeName;

    public String getFollowTypeName() {
        return followTypeName;
    }

    public void setFollowTypeName(String followTypeName) {
        this.followTypeName = followTypeName;
    }

    private String visitThisType;

    public String getVisitThisType() {
        return visitThisType;
    }

    public void setVisitThisType(String visitThisType) {
        this.visitThisType = visitThisType;
    }
}
