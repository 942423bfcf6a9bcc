/*
 * Serializable holder of one bookable slot. Its descriptive values are strings, plus a selected
 * flag for the picking state. Plain getters and setters, no checks.
 */
package com.torlerio.convenie.appointment.bean;

import java.io.Serializable;

public class AppoSource implements Serializable {

    private String id;
    private String date;
    private String time;
    /**
     * Kept apart from date and time; nothing here combines or derives one from the others.
     */
    private String treatTime;
    private String schedPeriod;
    private String sequence;
    /**
     * The only non-string field. It defaults to false and is serialized with the rest, so a
     * passed-on slot keeps its selection.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTreatTime() {
        return treatTime;
    }

    public void setTreatTime(String treatTime) {
        this.treatTime = treatTime;
    }

    public String getSchedPeriod() {
        return schedPeriod;
    }

    public void setSchedPeriod(String schedPeriod) {
        this.schedPeriod = schedPeriod;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
