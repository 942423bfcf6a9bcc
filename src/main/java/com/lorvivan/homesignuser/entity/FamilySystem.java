/*
 * Holds one entry as four Strings plus the boolean check, which starts false and is the only field
 * with a non-null default. booleanBund is a String despite its name, so any test of it compares
 * text rather than a boolean.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class FamilySystem implements Serializable {
    private String sbCard;

    public String getSbCard() {
        return sbCard;
    }

    public void setSbCard(String sbCard) {
        this.sbCard = sbCard;
    }

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String booleanBund;

    public String getBooleanBund() {
        return booleanBund;
    }

    public void setBooleanBund(String booleanBund) {
        this.booleanBund = booleanBund;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
