/*
 * Bundles three Strings with a PhysicalGuide reference, and every accessor stores or returns
 * values as given. Serializing a PhysicalType also writes its guide, since PhysicalGuide is
 * Serializable too.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class PhysicalType implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Held by reference, so later changes to the object passed to setGuide show up through
     * getGuide; null is accepted.
     */
    private PhysicalGuide guide;

    public PhysicalGuide getGuide() {
        return guide;
    }

    public void setGuide(PhysicalGuide guide) {
        this.guide = guide;
    }
}
