/*
 * Serializable description of one kind of relation: its id and name, a code and an honorific for
 * each side, a type, and a recommend flag kept as a string. Each setter trims its String and
 * leaves null as null, and toString prints all fields for logging.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class FamilyRelation implements Serializable {
    private static final long serialVersionUID = 1L;

    private String relationId;
    private String relationName;
    private String fromHonorificCode;
    private String fromHonorific;
    private String toHonorificCode;
    private String toHonorific;
    private String relationType;
    /**
     * Kept as a String rather than a boolean, so callers compare text and must handle null and
     * whatever spelling the source sends.
     */
    private String isRecommend;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        // Example: "  R01\t" becomes "R01", because String.trim removes leading and trailing
        // characters up to U+0020, which includes tabs.
        this.relationId = relationId == null ? null : relationId.trim();
    }


    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName == null ? null : relationName.trim();
    }


    public String getFromHonorificCode() {
        return fromHonorificCode;
    }

    public void setFromHonorificCode(String fromHonorificCode) {
        // Each code and its display honorific are stored independently; setting one never updates
        // the other.
        this.fromHonorificCode = fromHonorificCode == null ? null : fromHonorificCode.trim();
    }


    public String getFromHonorific() {
        return fromHonorific;
    }

    public void setFromHonorific(String fromHonorific) {
        this.fromHonorific = fromHonorific == null ? null : fromHonorific.trim();
    }


    public String getToHonorificCode() {
        return toHonorificCode;
    }

    public void setToHonorificCode(String toHonorificCode) {
        this.toHonorificCode = toHonorificCode == null ? null : toHonorificCode.trim();
    }


    public String getToHonorific() {
        return toHonorific;
    }

    public void setToHonorific(String toHonorific) {
        this.toHonorific = toHonorific == null ? null : toHonorific.trim();
    }


    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType == null ? null : relationType.trim();
    }


    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend == null ? null : isRecommend.trim();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // Identity hash from Object, so log lines can tell instances apart even when every field
        // matches.
        sb.append("Hash = ").append(hashCode());
        sb.append(", relationId=").append(relationId);
        sb.append(", relationName=").append(relationName);
        sb.append(", fromHonorificCode=").append(fromHonorificCode);
        sb.append(", fromHonorific=").append(fromHonorific);
        sb.append(", toHonorificCode=").append(toHonorificCode);
        sb.append(", toHonorific=").append(toHonorific);
        sb.append(", relationType=").append(relationType);
        sb.append(", isRecommend=").append(isRecommend);
        // Prints the constant 1 for every instance.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }
}
