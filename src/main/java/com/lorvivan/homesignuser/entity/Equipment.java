/*
 * Holds five String fields for one device, declared together above their accessors. bindTime and
 * devType are plain Strings stored as given, so nothing here checks their format; devCode and id
 * are separate values, and an unset field reads back as null.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/** A monitoring device bound to the resident (blood pressure meter, glucose meter ...). */
public class Equipment implements Serializable {
    private String id;
    private String devName;
    private String devType;
    private String devCode;
    private String bindTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }
}
