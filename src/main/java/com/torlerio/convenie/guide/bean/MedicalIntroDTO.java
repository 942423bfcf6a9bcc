/*
 * Carries a hospital's introduction data: id, name, phone, address, grade, introduction text, an
 * Integer nice value, honor images, icon data, and services both as one string and as a list, each
 * behind a plain getter and setter.
 */
package com.torlerio.convenie.guide.bean;

import com.torlerio.convenie.base.bean.BaseDTO;

import java.util.List;

/**
 * @function 医院介绍
 */

public class MedicalIntroDTO extends BaseDTO {
    private Long medicalId;
    private String medicalIntro;
    /**
     * Boxed Integer, so it is null when absent; unboxing it without a check would throw.
     */
    private Integer nice;
    private String honorImgs;
    private String medicalService;
    /**
     * medicalService and medicalServiceList are separate fields; setting one never updates the
     * other, so a source that fills only one leaves the other null.
     */
    private List<String> medicalServiceList;
    private String medicalGrade;
    private String medicalIconarr;
    private String medicalName;
    private String medicalPhone;
    private String address;

    public Long getMedicalId() {
        return medicalId;
    }

    public void setMedicalId(Long medicalId) {
        this.medicalId = medicalId;
    }

    public String getMedicalIntro() {
        return medicalIntro;
    }

    public void setMedicalIntro(String medicalIntro) {
        this.medicalIntro = medicalIntro;
    }

    public Integer getNice() {
        return nice;
    }

    public void setNice(Integer nice) {
        this.nice = nice;
    }

    public String getHonorImgs() {
        return honorImgs;
    }

    public void setHonorImgs(String honorImgs) {
        this.honorImgs = honorImgs;
    }

    public String getMedicalService() {
        return medicalService;
    }

    public void setMedicalService(String medicalService) {
        this.medicalService = medicalService;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object, and
     * an unset list comes back as null.
     */
    public List<String> getMedicalServiceList() {
        return medicalServiceList;
    }

    public void setMedicalServiceList(List<String> medicalServiceList) {
        this.medicalServiceList = medicalServiceList;
    }

    public String getMedicalGrade() {
        return medicalGrade;
    }

    public void setMedicalGrade(String medicalGrade) {
        this.medicalGrade = medicalGrade;
    }

    public String getMedicalIconarr() {
        return medicalIconarr;
    }

    public void setMedicalIconarr(String medicalIconarr) {
        this.medicalIconarr = medicalIconarr;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }

    public String getMedicalPhone() {
        return medicalPhone;
    }

    public void setMedicalPhone(String medicalPhone) {
        this.medicalPhone = medicalPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
