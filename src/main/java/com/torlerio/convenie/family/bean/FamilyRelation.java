/*
 * Plain data holder for one family relation option: its id, name and type, a recommendation flag,
 * and honorific names and codes for both sides of the relation. Instances reach the add-member
 * screen inside FamilyRelationDTO lists. When a group holds exactly one, that one is picked
 * directly; when it holds several, FamilyRelationDialog offers them. The chosen instance is posted
 * on the EventBus.
 */
package com.torlerio.convenie.family.bean;

import com.torlerio.convenie.base.BaseBean;

/**
 * @Description: 添加家庭关系
 */
public class FamilyRelation extends BaseBean {

    private String fromHonorific;   //关系称谓中文
    private String fromHonorificCode;   //关系称谓编码
    private String isRecommend; //推荐状态
    private String relationId;  //关系ID
    private String relationName;    //关系名称
    private String relationType;    //关系类型
    private String toHonorific; //被增加关系称谓中文
    private String toHonorificCode; //被增加关系称谓编码

    /**
     * Every field is a String exposed through getters and setters with no checks, so any field
     * stays null when the source leaves it unset.
     */
    public String getFromHonorific() {
        return fromHonorific;
    }

    public void setFromHonorific(String fromHonorific) {
        this.fromHonorific = fromHonorific;
    }

    public String getFromHonorificCode() {
        return fromHonorificCode;
    }

    public void setFromHonorificCode(String fromHonorificCode) {
        this.fromHonorificCode = fromHonorificCode;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getToHonorific() {
        return toHonorific;
    }

    public void setToHonorific(String toHonorific) {
        this.toHonorific = toHonorific;
    }

    public String getToHonorificCode() {
        return toHonorificCode;
    }

    public void setToHonorificCode(String toHonorificCode) {
        this.toHonorificCode = toHonorificCode;
    }
}
