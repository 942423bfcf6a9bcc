/*
 * A serializable holder of one patient card record and its address, with a plain getter and setter
 * for every field. All fields are Strings that start as null, and the setters store whatever they
 * are given without checks. The address is kept at four levels (province, city, area, street),
 * each as a pair of fields, plus a free-text address.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class CardResult implements Serializable {
    /**
     * Holds the card value exactly as set; nothing in the class checks its format or whether it is
     * empty.
     */
    private String userCard;

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    /**
     * Each level has a Name field and a field without the suffix, and they are set on their own,
     * so nothing keeps a pair consistent.
     */
    private String patientProvinceName;

    public String getPatientProvinceName() {
        return patientProvinceName;
    }

    public void setPatientProvinceName(String patientProvinceName) {
        this.patientProvinceName = patientProvinceName;
    }

    private String patientProvince;

    public String getPatientProvince() {
        return patientProvince;
    }

    public void setPatientProvince(String patientProvince) {
        this.patientProvince = patientProvince;
    }

    private String patientCityName;

    public String getPatientCityName() {
        return patientCityName;
    }

    public void setPatientCityName(String patientCityName) {
        this.patientCityName = patientCityName;
    }

    private String patientCity;

    public String getPatientCity() {
        return patientCity;
    }

    public void setPatientCity(String patientCity) {
        this.patientCity = patientCity;
    }

    private String patientAreaName;

    public String getPatientAreaName() {
        return patientAreaName;
    }

    public void setPatientAreaName(String patientAreaName) {
        this.patientAreaName = patientAreaName;
    }

    private String patientArea;

    public String getPatientArea() {
        return patientArea;
    }

    public void setPatientArea(String patientArea) {
        this.patientArea = patientArea;
    }

    private String patientStreetName;

    public String getPatientStreetName() {
        return patientStreetName;
    }

    public void setPatientStreetName(String patientStreetName) {
        this.patientStreetName = patientStreetName;
    }

    private String patientStreet;

    public String getPatientStreet() {
        return patientStreet;
    }

    public void setPatientStreet(String patientStreet) {
        this.patientStreet = patientStreet;
    }

    /**
     * A separate field from the four levels above; it is not built from them.
     */
    private String patientAddress;

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }
}
