/*
 * Carries one medical institution entry: identifiers, fullName, hospLevel, contact details,
 * images, focusStatus and a list of service names, each set and read through plain accessors with
 * no checks. Every scalar value, distance included, is a String, so any numeric or status meaning
 * is left to the code that reads it. The class is Serializable, which works only while the list it
 * holds is itself serializable.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;
import java.util.List;

public class MedicalGuideDTO implements Serializable {

    private String id;
    private String merchId;
    private String fullName;
    private String hospLevel;
    private String address;
    private String tel;
    /**
     * Kept as text, not a number, so sorting or comparing by distance needs parsing first, and a
     * null or non-numeric value is left to the caller.
     */
    private String distance;
    private String medicalIcon;
    private String medicalPhoto;
    private String focusStatus;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter returns that same
     * list, so a change made through either side shows in the other.
     */
    private List<String> medicalServiceList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHospLevel() {
        return hospLevel;
    }

    public void setHospLevel(String hospLevel) {
        this.hospLevel = hospLevel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMedicalIcon() {
        return medicalIcon;
    }

    public void setMedicalIcon(String medicalIcon) {
        this.medicalIcon = medicalIcon;
    }

    public String getMedicalPhoto() {
        return medicalPhoto;
    }

    public void setMedicalPhoto(String medicalPhoto) {
        this.medicalPhoto = medicalPhoto;
    }

    public String getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(String focusStatus) {
        this.focusStatus = focusStatus;
    }

    public List<String> getMedicalServiceList() {
        return medicalServiceList;
    }

    public void setMedicalServiceList(List<String> medicalServiceList) {
        this.medicalServiceList = medicalServiceList;
    }
}
