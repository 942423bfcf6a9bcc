/*
 * Serializable bean of six strings, each reached through its own getter and setter with nothing
 * computed, checked or converted between them. Every value stays null until its setter runs, and
 * equals and hashCode are inherited from Object, so two guides with equal fields are still
 * distinct objects.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class HealthGuide implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Kept as text, so no date format is imposed and sorting on it is by characters unless the
     * caller parses it first.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String disTypeName;

    public String getDisTypeName() {
        return disTypeName;
    }

    public void setDisTypeName(String disTypeName) {
        this.disTypeName = disTypeName;
    }

    private String medTypeName;

    public String getMedTypeName() {
        return medTypeName;
    }

    public void setMedTypeName(String medTypeName) {
        this.medTypeName = medTypeName;
    }

    private String drName;

    public String getDrName() {
        return drName;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }
}
