/*
 * Holds a group entry's id, hospName and areaSname as plain strings, with nothing computed or
 * checked, all carried by Java serialization.
 */
package com.lorvivan.homesignuser.entity.signmanager;

import java.io.Serializable;

public class DoctorGroupInfo implements Serializable {
    /**
     * Null until set; nothing here makes ids unique across entries.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String hospName;

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    private String areaSname;

    public String getAreaSname() {
        return areaSname;
    }

    public void setAreaSname(String areaSname) {
        this.areaSname = areaSname;
    }
}
