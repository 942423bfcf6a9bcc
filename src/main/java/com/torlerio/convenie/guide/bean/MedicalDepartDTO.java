/*
 * Carries one department record of the guide's department classification: hospital id and name,
 * department name, number, type and type label, pathologic type, introduction, sort value and icon
 * URL, each behind a plain getter and setter. The creation time accessors inherited from BaseDTO
 * are overridden to work on the inherited field directly.
 */
package com.torlerio.convenie.guide.bean;

import com.torlerio.convenie.base.bean.BaseDTO;

/**
 * @function 导诊科室分类
 */

public class MedicalDepartDTO extends BaseDTO {
    private Long medicalId;
    private String departName;
    private String departNo;
    private String departType;
    private String pathologicType;
    private String departTypeLabel;
    private String introduction;
    /**
     * Sort value is text here, not a number; ordering by it as strings puts "10" before "9", so
     * numeric ordering needs parsing first.
     */
    private String sort;
    private String iconUrl;
    private String medicalName;

    public Long getMedicalId() {
        return medicalId;
    }

    public void setMedicalId(Long medicalId) {
        this.medicalId = medicalId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getDepartNo() {
        return departNo;
    }

    public void setDepartNo(String departNo) {
        this.departNo = departNo;
    }

    public String getDepartType() {
        return departType;
    }

    public void setDepartType(String departType) {
        this.departType = departType;
    }

    public String getPathologicType() {
        return pathologicType;
    }

    public void setPathologicType(String pathologicType) {
        this.pathologicType = pathologicType;
    }

    public String getDepartTypeLabel() {
        return departTypeLabel;
    }

    public void setDepartTypeLabel(String departTypeLabel) {
        this.departTypeLabel = departTypeLabel;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Reads and writes the createTime field inherited from BaseDTO directly, so the value lives in
     * the base class field and is shared with any base-class code using it.
     */
    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }
}
