/*
 * Keeps six String fields declared together at the top, followed by their accessors; every value,
 * dosage and frequency included, is a String stored as given, so nothing here parses or validates
 * it, and an unset field reads back as null.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/** A drug the resident takes (from the doctor's prescriptions) that a reminder can be set for. */
public class Drug implements Serializable {
    /**
     * DrugRemind keeps its own drugId and drugName copies, and nothing in this class updates them
     * when these fields change.
     */
    private String id;
    private String drugName;
    private String drugSpec;
    private String dosage;
    private String usage;
    private String frequency;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}
