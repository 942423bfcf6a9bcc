/*
 * Shared vaccine model for plans, site lists, records and detail screens. Most fields are
 * read-only service data, but bzId, vaccineFlag, isJwxVaccine, monthAgeRowSpan, checked and
 * enabled have setters, so screens can rewrite them. It implements Serializable, so a whole
 * Vaccine can travel in an Intent extra, unlike the Parcelable selection entries.
 */
package com.taltalio.plannedimmunity.entity;

import java.io.Serializable;

/**
 * A vaccine as the vaccination service lists it (plans, site lists, records, details), and
 * the checked/enabled state the lists keep on it.
 */
public class Vaccine implements Serializable {
    private String id;
    private String vaccineId;
    private String name;
    private String vaccineName;
    /**
     * Writable, unlike the other ids here; the isJwxVaccine comment ties this field to
     * rescBactCode.
     */
    private String bzId;
    private String bzName;
    private String procedureId;
    private String rescBactCode;
    /**
     * The price is text; StringUtils2.isEmptyOrZero treats null, "" and "0.00" alike as a free
     * amount.
     */
    private String price;
    /** "0" free (planned), "1" self-paying (preventive). */
    private String feeType;
    private String monthAge;
    /**
     * Dose numbers are ints, so an absent value reads as 0.
     */
    private int currentFormulation;
    private int totalFormulation;
    /** Total doses of the vaccine, as text. */
    private String count;
    /** Doses left at the site, as the service sends them (a number as text). */
    private String useableInventory;
    private String useDate;
    private String effect;
    private String taboo;
    private String attentions;
    private String adverseReactions;
    private String bodyPart;
    /** Set on the confirm screen: "1" from the planned list, "2" from the optional list. */
    private String vaccineFlag;
    /** 1 for a vaccine whose rescBactCode stands in for its bzId. */
    private int isJwxVaccine;
    /** Rows of the same month age that share one month-age cell. */
    private int monthAgeRowSpan;
    /**
     * Plain booleans start false, so a new Vaccine is unchecked and disabled until a screen sets
     * them.
     */
    private boolean checked;
    private boolean enabled;

    public String getId() {
        return id;
    }

    public String getVaccineId() {
        return vaccineId;
    }

    public String getName() {
        return name;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public String getBzId() {
        return bzId;
    }

    public void setBzId(String bzId) {
        this.bzId = bzId;
    }

    public String getBzName() {
        return bzName;
    }

    public String getProcedureId() {
        return procedureId;
    }

    public String getRescBactCode() {
        return rescBactCode;
    }

    public String getPrice() {
        return price;
    }

    public String getFeeType() {
        return feeType;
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

    public String getCount() {
        return count;
    }

    public String getUseableInventory() {
        return useableInventory;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getEffect() {
        return effect;
    }

    public String getTaboo() {
        return taboo;
    }

    public String getAttentions() {
        return attentions;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public String getBodyPart() {
        return bodyPart;
    }

    public String getVaccineFlag() {
        return vaccineFlag;
    }

    public void setVaccineFlag(String vaccineFlag) {
        this.vaccineFlag = vaccineFlag;
    }

    public boolean isJwxVaccine() {
        // Only exactly 1 counts: 0, 2 or a negative value all read as false.
        return isJwxVaccine == 1;
    }

    public void setIsJwxVaccine(int isJwxVaccine) {
        this.isJwxVaccine = isJwxVaccine;
    }

    public int getMonthAgeRowSpan() {
        return monthAgeRowSpan;
    }

    /**
     * Stays 0 until a screen that groups rows sets it.
     */
    public void setMonthAgeRowSpan(int monthAgeRowSpan) {
        this.monthAgeRowSpan = monthAgeRowSpan;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The selection state lives on the model itself, so lists that share the same object also
     * share its checked state.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
