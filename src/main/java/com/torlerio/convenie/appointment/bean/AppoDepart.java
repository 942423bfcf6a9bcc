/*
 * Serializable holder of one department's values, all kept as strings with plain getters and
 * setters. Nothing is checked or converted, and every field stays null until set.
 */
package com.torlerio.convenie.appointment.bean;

import java.io.Serializable;

public class AppoDepart implements Serializable {

    private String id;
    private String name;
    /**
     * Held as given. Nothing here loads or validates it.
     */
    private String iconUrl;
    /**
     * Its values are not read or interpreted in this class.
     */
    private String nature;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
