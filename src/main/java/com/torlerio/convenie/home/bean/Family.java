/*
 * Serializable record of a link between two users. It holds an id and name for each side, relation
 * and certification fields, a state, a creation date and time, and two BigDecimal amounts, one for
 * each direction. Every String setter trims its argument and keeps null as null, while the Long
 * and BigDecimal setters store values as given. toString lists every field plus a hash for
 * logging.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class Family implements Serializable {
    /**
     * Stays 1 across field changes unless edited, so Java serialization treats old and new field
     * layouts as the same class version.
     */
    private static final long serialVersionUID = 1L;

    private String familyId;
    /**
     * Boxed Long, so it can hold null; unboxing a null value into a long throws
     * NullPointerException.
     */
    private Long fromUserId;
    private String fromUserName;
    private Long toUserId;
    private String toUserName;
    private String relationId;
    private String crtDate;
    private String crtTime;
    private String linkState;
    private String fromJurisdiction;
    private String toJurisdiction;
    private String relationCertLevel;
    private String relationCertId;
    private String entrustRelation;
    /**
     * Paired with toFromAmount; BigDecimal keeps exact decimal digits, and the setter stores the
     * value without scaling or rounding.
     */
    private BigDecimal fromToAmount;
    private BigDecimal toFromAmount;
    private String linkId;
    

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        // Trimming example: " F001 " becomes "F001"; a null argument stays null rather than
        // throwing, and an all-blank string becomes empty.
        this.familyId = familyId == null ? null : familyId.trim();
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Long fromUserId) {
        // Ids are stored untouched; only String fields get trimmed.
        this.fromUserId = fromUserId;
    }


    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName == null ? null : fromUserName.trim();
    }


    public Long getToUserId() {
        return toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }


    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName == null ? null : toUserName.trim();
    }


    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId == null ? null : relationId.trim();
    }


    public String getCrtDate() {
        return crtDate;
    }

    public void setCrtDate(String crtDate) {
        // Date and time arrive as separate strings and are trimmed but never parsed or checked, so
        // any format is accepted.
        this.crtDate = crtDate == null ? null : crtDate.trim();
    }


    public String getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime == null ? null : crtTime.trim();
    }


    public String getLinkState() {
        return linkState;
    }

    public void setLinkState(String linkState) {
        // Stored as trimmed text; the class does not check which state values are allowed.
        this.linkState = linkState == null ? null : linkState.trim();
    }


    public String getFromJurisdiction() {
        return fromJurisdiction;
    }

    public void setFromJurisdiction(String fromJurisdiction) {
        this.fromJurisdiction = fromJurisdiction == null ? null : fromJurisdiction.trim();
    }


    public String getToJurisdiction() {
        return toJurisdiction;
    }

    public void setToJurisdiction(String toJurisdiction) {
        this.toJurisdiction = toJurisdiction == null ? null : toJurisdiction.trim();
    }


    public String getRelationCertLevel() {
        return relationCertLevel;
    }

    public void setRelationCertLevel(String relationCertLevel) {
        this.relationCertLevel = relationCertLevel == null ? null : relationCertLevel.trim();
    }


    public String getRelationCertId() {
        return relationCertId;
    }

    public void setRelationCertId(String relationCertId) {
        this.relationCertId = relationCertId == null ? null : relationCertId.trim();
    }


    public String getEntrustRelation() {
        return entrustRelation;
    }

    public void setEntrustRelation(String entrustRelation) {
        this.entrustRelation = entrustRelation == null ? null : entrustRelation.trim();
    }


    public BigDecimal getFromToAmount() {
        return fromToAmount;
    }

    public void setFromToAmount(BigDecimal fromToAmount) {
        // Stores the reference passed in; because BigDecimal is immutable, the caller cannot
        // change the stored value afterwards.
        this.fromToAmount = fromToAmount;
    }


    public BigDecimal getToFromAmount() {
        return toFromAmount;
    }

    public void setToFromAmount(BigDecimal toFromAmount) {
        this.toFromAmount = toFromAmount;
    }


    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId == null ? null : linkId.trim();
    }


    /**
     * Builds a one-line dump for logs, such as "Family [Hash = 12345, familyId=F001, ...]"; null
     * fields print as "null" because StringBuilder.append prints them that way.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // Family does not override hashCode, so this is Object's identity hash, and it differs
        // between two objects with equal fields.
        sb.append("Hash = ").append(hashCode());
        sb.append(", familyId=").append(familyId);
        sb.append(", fromUserId=").append(fromUserId);
        sb.append(", fromUserName=").append(fromUserName);
        sb.append(", toUserId=").append(toUserId);
        sb.append(", toUserName=").append(toUserName);
        sb.append(", relationId=").append(relationId);
        sb.append(", crtDate=").append(crtDate);
        sb.append(", crtTime=").append(crtTime);
        sb.append(", linkState=").append(linkState);
        sb.append(", fromJurisdiction=").append(fromJurisdiction);
        sb.append(", toJurisdiction=").append(toJurisdiction);
        sb.append(", relationCertLevel=").append(relationCertLevel);
        sb.append(", relationCertId=").append(relationCertId);
        sb.append(", entrustRelation=").append(entrustRelation);
        sb.append(", fromToAmount=").append(fromToAmount);
        sb.append(", toFromAmount=").append(toFromAmount);
        sb.append(", linkId=").append(linkId);
        // Appends the constant 1, which is the same for every instance.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }

}
