/*
 * Carries one building-and-floor navigation record for a hospital: hospital id and name, building
 * number and name, floor number and layout text, an image URI and a sort value, each behind a
 * plain getter and setter.
 */
package com.torlerio.convenie.guide.bean;

import com.torlerio.convenie.base.bean.BaseDTO;

/**
 * @function 楼栋导航
 */

public class MedicalBuildingDTO extends BaseDTO {
    /**
     * Boxed Long, so an absent hospital id stays null rather than 0; unboxing it without a check
     * would throw.
     */
    private Long medicalId;
    private String buildingNo;
    private String floorNo;
    private String floorLayout;
    private String imageUri;
    private String buildingName;
    /**
     * Boxed Integer that may be null; nothing here applies any ordering with it.
     */
    private Integer sort;
    private String medicalName;

    public Long getMedicalId() {
        return medicalId;
    }

    public void setMedicalId(Long medicalId) {
        this.medicalId = medicalId;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public String getFloorNo() {
        return floorNo;
    }

    public void setFloorNo(String floorNo) {
        this.floorNo = floorNo;
    }

    public String getFloorLayout() {
        return floorLayout;
    }

    public void setFloorLayout(String floorLayout) {
        this.floorLayout = floorLayout;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }
}
