/*
 * Serializable, cloneable holder of a user's profile values: identity and contact text, signing
 * references, address parts each kept twice as patientX and patientXName, body measures, two
 * nested reading objects and several MenuRole lists. Every accessor is a plain get or set with no
 * checks, so fields are null until set and hold exactly what was passed, including the caller's
 * list and object references. clone is the only behavior beyond storage; it makes a shallow copy,
 * so a clone shares those nested objects and lists with the original until a setter replaces one
 * of them.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;
import java.util.List;

import com.fenbetor.library.entity.MenuRole;

/**
 * Implementing Cloneable is what lets Object.clone copy this object without throwing.
 * Serialization succeeds only if the runtime BloodPressure, BloodSugar and MenuRole values in the
 * fields are serializable too, else NotSerializableException; with no serialVersionUID declared,
 * changing the fields breaks reading copies written before the change.
 */
public class LoginUser implements Serializable, Cloneable {
    private String patientImageurl;

    public String getPatientImageurl() {
        return patientImageurl;
    }

    public void setPatientImageurl(String patientImageurl) {
        this.patientImageurl = patientImageurl;
    }

    private String patientGender;

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String patientTel;

    public String getPatientTel() {
        return patientTel;
    }

    public void setPatientTel(String patientTel) {
        this.patientTel = patientTel;
    }

    private String patientName;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    private String patientIdno;

    public String getPatientIdno() {
        return patientIdno;
    }

    public void setPatientIdno(String patientIdno) {
        this.patientIdno = patientIdno;
    }

    /**
     * Separate from patientEHCNo and openEHCState; no accessor here sets one from another.
     */
    private String patientEHCId;

    public String getPatientEHCId() {
        return patientEHCId;
    }

    public void setPatientEHCId(String patientEHCId) {
        this.patientEHCId = patientEHCId;
    }

    private String signType;

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    /**
     * Independent of patientNeighborhoodCommitteeName; nothing here keeps the two in step, so
     * updating one leaves the other as it was.
     */
    private String patientNeighborhoodCommittee;

    public String getPatientNeighborhoodCommittee() {
        return patientNeighborhoodCommittee;
    }

    public void setPatientNeighborhoodCommittee(String patientNeighborhoodCommittee) {
        this.patientNeighborhoodCommittee = patientNeighborhoodCommittee;
    }

    private String patientFirstState;

    public String getPatientFirstState() {
        return patientFirstState;
    }

    public void setPatientFirstState(String patientFirstState) {
        this.patientFirstState = patientFirstState;
    }

    private String signDrId;

    public String getSignDrId() {
        return signDrId;
    }

    public void setSignDrId(String signDrId) {
        this.signDrId = signDrId;
    }

    private String signHospId;

    public String getSignHospId() {
        return signHospId;
    }

    public void setSignHospId(String signHospId) {
        this.signHospId = signHospId;
    }

    /**
     * A third city-related value beside patientCity and patientCityName that no method here links
     * to either.
     */
    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    private String signTeamId;

    public String getSignTeamId() {
        return signTeamId;
    }

    public void setSignTeamId(String signTeamId) {
        this.signTeamId = signTeamId;
    }

    private String patientCity;

    public String getPatientCity() {
        return patientCity;
    }

    public void setPatientCity(String patientCity) {
        this.patientCity = patientCity;
    }

    private String patientNeighborhoodCommitteeName;

    public String getPatientNeighborhoodCommitteeName() {
        return patientNeighborhoodCommitteeName;
    }

    public void setPatientNeighborhoodCommitteeName(String patientNeighborhoodCommitteeName) {
        this.patientNeighborhoodCommitteeName = patientNeighborhoodCommitteeName;
    }

    private String patientCommunity;

    public String getPatientCommunity() {
        return patientCommunity;
    }

    public void setPatientCommunity(String patientCommunity) {
        this.patientCommunity = patientCommunity;
    }

    private String strManySignRole;

    public String getStrManySignRole() {
        return strManySignRole;
    }

    public void setStrManySignRole(String strManySignRole) {
        this.strManySignRole = strManySignRole;
    }

    /**
     * These three MenuRole lists and myServiceMenu are stored by reference: setters keep the
     * caller's list, getters return it, and clone shares it, so editing a list through any of
     * these paths changes what every holder sees.
     */
    private List<MenuRole> servicesFacilitateFZ;

    public List<MenuRole> getServicesFacilitateFZ() {
        return servicesFacilitateFZ;
    }

    public void setServicesFacilitateFZ(List<MenuRole> servicesFacilitateFZ) {
        this.servicesFacilitateFZ = servicesFacilitateFZ;
    }

    private List<MenuRole> servicesFacilitate3502;

    public List<MenuRole> getServicesFacilitate3502() {
        return servicesFacilitate3502;
    }

    public void setServicesFacilitate3502(List<MenuRole> servicesFacilitate3502) {
        this.servicesFacilitate3502 = servicesFacilitate3502;
    }

    private List<MenuRole> servicesFacilitate;

    public List<MenuRole> getServicesFacilitate() {
        return servicesFacilitate;
    }

    public void setServicesFacilitate(List<MenuRole> servicesFacilitate) {
        this.servicesFacilitate = servicesFacilitate;
    }

    private String patientCard;

    public String getPatientCard() {
        return patientCard;
    }

    public void setPatientCard(String patientCard) {
        this.patientCard = patientCard;
    }

    private String patientBirthday;

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    /**
     * Stored apart from patientBirthday and never derived from it here, so the two can disagree
     * when only one is updated.
     */
    private String patientAge;

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    private String labTitle;

    public String getLabTitle() {
        return labTitle;
    }

    public void setLabTitle(String labTitle) {
        this.labTitle = labTitle;
    }

    private String labColor;

    public String getLabColor() {
        return labColor;
    }

    public void setLabColor(String labColor) {
        this.labColor = labColor;
    }

    private String patientCityName;

    public String getPatientCityName() {
        return patientCityName;
    }

    public void setPatientCityName(String patientCityName) {
        this.patientCityName = patientCityName;
    }

    private String paitentIdCardTemp;

    public String getPaitentIdCardTemp() {
        return paitentIdCardTemp;
    }

    public void setPaitentIdCardTemp(String paitentIdCardTemp) {
        this.paitentIdCardTemp = paitentIdCardTemp;
    }

    /**
     * openRecord, openEHCState and openHealthRecordCheck are String flags, not booleans: no
     * allowed values are enforced and each is null until set, so calling equals on one before then
     * throws NullPointerException.
     */
    private String openRecord;

    public String getOpenRecord() {
        return openRecord;
    }

    public void setOpenRecord(String openRecord) {
        this.openRecord = openRecord;
    }

    private String openEHCState;

    public String getOpenEHCState() {
        return openEHCState;
    }

    public void setOpenEHCState(String openEHCState) {
        this.openEHCState = openEHCState;
    }

    private String patientEHCNo;

    public String getPatientEHCNo() {
        return patientEHCNo;
    }

    public void setPatientEHCNo(String patientEHCNo) {
        this.patientEHCNo = patientEHCNo;
    }

    /**
     * Province, area and street each have a value field and a Name field, and each setter updates
     * one side only, so the pair can drift apart.
     */
    private String patientProvinceName;

    public String getPatientProvinceName() {
        return patientProvinceName;
    }

    public void setPatientProvinceName(String patientProvinceName) {
        this.patientProvinceName = patientProvinceName;
    }

    private String patientAreaName;

    public String getPatientAreaName() {
        return patientAreaName;
    }

    public void setPatientAreaName(String patientAreaName) {
        this.patientAreaName = patientAreaName;
    }

    private String patientStreetName;

    public String getPatientStreetName() {
        return patientStreetName;
    }

    public void setPatientStreetName(String patientStreetName) {
        this.patientStreetName = patientStreetName;
    }

    /**
     * Not assembled from the province, area and street fields; it holds whatever text was set.
     */
    private String patientAddress;

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    private String patientProvince;

    public String getPatientProvince() {
        return patientProvince;
    }

    public void setPatientProvince(String patientProvince) {
        this.patientProvince = patientProvince;
    }

    private String patientArea;

    public String getPatientArea() {
        return patientArea;
    }

    public void setPatientArea(String patientArea) {
        this.patientArea = patientArea;
    }

    private String patientStreet;

    public String getPatientStreet() {
        return patientStreet;
    }

    public void setPatientStreet(String patientStreet) {
        this.patientStreet = patientStreet;
    }

    private String patientWeight;

    public String getPatientWeight() {
        return patientWeight;
    }

    public void setPatientWeight(String patientWeight) {
        this.patientWeight = patientWeight;
    }

    private String patientHeight;

    public String getPatientHeight() {
        return patientHeight;
    }

    public void setPatientHeight(String patientHeight) {
        this.patientHeight = patientHeight;
    }

    private String patientImageName;

    public String getPatientImageName() {
        return patientImageName;
    }

    public void setPatientImageName(String patientImageName) {
        this.patientImageName = patientImageName;
    }

    private String patientHealthy;

    public String getPatientHealthy() {
        return patientHealthy;
    }

    public void setPatientHealthy(String patientHealthy) {
        this.patientHealthy = patientHealthy;
    }

    private String ukey;

    public String getUkey() {
        return ukey;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }

    private String signFormId;

    public String getSignFormId() {
        return signFormId;
    }

    public void setSignFormId(String signFormId) {
        this.signFormId = signFormId;
    }

    private String areaAlias;

    public String getAreaAlias() {
        return areaAlias;
    }

    public void setAreaAlias(String areaAlias) {
        this.areaAlias = areaAlias;
    }

    /**
     * Nested BloodPressure reference stored as given and shared with any clone, so changing the
     * object obtained through getStrBloodpress on a clone also changes the original.
     */
    private BloodPressure strBloodpress;

    public BloodPressure getStrBloodpress() {
        return strBloodpress;
    }

    public void setStrBloodpress(BloodPressure strBloodpress) {
        this.strBloodpress = strBloodpress;
    }

    /**
     * Shared in the same way as strBloodpress: a clone and its original hold the same BloodSugar
     * until one of them calls setStrBloodglu.
     */
    private BloodSugar strBloodglu;

    public BloodSugar getStrBloodglu() {
        return strBloodglu;
    }

    public void setStrBloodglu(BloodSugar strBloodglu) {
        this.strBloodglu = strBloodglu;
    }

    /**
     * Weight, height and patientBmi are independent strings: setting weight or height never
     * recomputes patientBmi here, and no unit or numeric range is checked on any of them.
     */
    private String patientBmi;

    public String getPatientBmi() {
        return patientBmi;
    }

    public void setPatientBmi(String patientBmi) {
        this.patientBmi = patientBmi;
    }

    private String openHealthRecordCheck;

    public String getOpenHealthRecordCheck() {
        return openHealthRecordCheck;
    }

    public void setOpenHealthRecordCheck(String openHealthRecordCheck) {
        this.openHealthRecordCheck = openHealthRecordCheck;
    }

    private List<MenuRole> myServiceMenu;

    public List<MenuRole> getMyServiceMenu() {
        return myServiceMenu;
    }

    public void setMyServiceMenu(List<MenuRole> myServiceMenu) {
        this.myServiceMenu = myServiceMenu;
    }

    /**
     * Object.clone copies each field value, so strings and the nested objects and lists are
     * shared, not duplicated. If u is cloned to c, c.setPatientName("x") leaves u unchanged, but
     * c.getMyServiceMenu().clear() also empties u's list. The cast cannot fail because
     * Object.clone returns an instance of this runtime class, and since the class is Cloneable the
     * exception is not thrown here, though callers must still handle it.
     */
    @Override
    public LoginUser clone() throws CloneNotSupportedException {
        return (LoginUser) super.clone();
    }
}
