/*
 * Read-only record of one dose on the certificate. Its status and fee codes are strings, so
 * compare them with equals, not as numbers.
 */
package com.taltalio.plannedimmunity.entity;

/**
 * A dose on the vaccination certificate: vaccineStatus "1" done (vaccineDate is the day given), "0" or "9" not yet (vaccineDate is the recommended day); feeType "0" free, "1" self-paying.
 */
public class VaccinationRecord {
    private String id;
    private String vaccineId;
    private String vaccineName;
    private String monthAge;
    /**
     * These are ints, so they read as 0 if they are never set.
     */
    private int currentFormulation;
    private int totalFormulation;
    private String feeType;
    /**
     * Codes are text: "1" is not the same as " 1", and a null status matches none of the listed
     * codes.
     */
    private String vaccineStatus;
    private String vaccineDate;

    public String getId() {
        return id;
    }

    public String getVaccineId() {
        return vaccineId;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public String getMonthAge() {
        return monthAge;
    }

    public int getCurrentFormulation() {
        return currentFormulation;
    }

    public int getTotalFormulation() {
        return totalFormulation;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getVaccineStatus() {
        return vaccineStatus;
    }

    public String getVaccineDate() {
        return vaccineDate;
    }
}
