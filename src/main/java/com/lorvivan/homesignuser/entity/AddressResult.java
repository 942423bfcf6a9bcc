/*
 * Holds three independent String values, areaSname, id and areaSource, each with a plain getter
 * and setter; the class is Serializable and each field reads back as null until it is set.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class AddressResult implements Serializable {
    private String areaSname;

    public String getAreaSname() {
        return areaSname;
    }

    public void setAreaSname(String areaSname) {
        this.areaSname = areaSname;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String areaSource;

    public String getAreaSource() {
        return areaSource;
    }

    public void setAreaSource(String areaSource) {
        this.areaSource = areaSource;
    }
}
