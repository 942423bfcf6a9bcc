/*
 * Holds a doctor as six strings, Serializable so MedicalDoctorDetailActivity can read it from the
 * "medicalDoctorDTO" extra; that screen shows only doctorName and professionalTitle.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;

public class MedicalDoctorDTO implements Serializable {

    private String medicalId;
    private String doctorName;
    private String professionalTitle;
    private String imgUrl;
    /**
     * sex and focusStatus are plain strings, so they hold whatever value is set, with no check
     * here.
     */
    private String sex;
    private String focusStatus;

    public String getMedicalId() {
        return medicalId;
    }

    public void setMedicalId(String medicalId) {
        this.medicalId = medicalId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(String focusStatus) {
        this.focusStatus = focusStatus;
    }
}
