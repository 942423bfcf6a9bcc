/*
 * Plain holder for one site's id, name, address, phone and vaccination time, all strings with
 * getters only.
 */
package com.taltalio.plannedimmunity.entity;

/**
 * A vaccination site of the site lists.
 */
public class VaccinationHospital {
    /**
     * No setters exist, so the object is read-only once it has been created.
     */
    private String hospitalId;
    private String hospitalName;
    private String address;
    private String hospitalPhone;
    private String vaccinationTime;

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAddress() {
        return address;
    }

    public String getHospitalPhone() {
        return hospitalPhone;
    }

    public String getVaccinationTime() {
        return vaccinationTime;
    }
}
