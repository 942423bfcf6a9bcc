/*
 * Pairs an areacode string with a name in a Serializable bean with plain accessors and no
 * validation.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;

public class MedicalArea implements Serializable {

    private String areacode;
    private String name;

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
