/*
 * Pairs a codeValue with a codeTitle as two independent Strings; setting one never updates the
 * other, so keeping them matched is left to the caller.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class FamilyRelative implements Serializable {
    private String codeValue;

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    private String codeTitle;

    public String getCodeTitle() {
        return codeTitle;
    }

    public void setCodeTitle(String codeTitle) {
        this.codeTitle = codeTitle;
    }
}
