/*
 * Stores one reminder as fourteen String fields declared together, with getters and setters and no
 * logic between them. The seven weekday fields are independent values with onlyOne beside them;
 * nothing here controls how onlyOne and the weekday values combine, so a record may have both set,
 * and an unset weekday reads as null rather than as any off value. drugName is held as its own
 * copy next to drugId, so a change to a Drug does not reach reminders already built.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/** A medicine reminder: which drug, at what time, on which weekdays ("1" = on) or only once, and whether it is on. */
public class DrugRemind implements Serializable {
    private String id;
    private String patientId;
    private String drugId;
    private String drugName;
    /**
     * time is kept as an unparsed String; no format is checked here.
     */
    private String time;
    /**
     * state is a String like the weekday values, so its on and off values are whatever the caller
     * writes; nothing here defines them.
     */
    private String state;
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
    private String sunday;
    private String onlyOne;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public String getFriday() {
        return friday;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public String getOnlyOne() {
        return onlyOne;
    }

    public void setOnlyOne(String onlyOne) {
        this.onlyOne = onlyOne;
    }
}
