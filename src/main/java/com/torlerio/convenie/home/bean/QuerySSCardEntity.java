/*
 * Groups a user name, an ID card number and an ssCard value as three independent strings. Nothing
 * ties them together or validates them, and each stays null until its setter runs.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class QuerySSCardEntity implements Serializable {

    private String userName;
    private String idCard;
    private String ssCard;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSsCard() {
        return ssCard;
    }

    public void setSsCard(String ssCard) {
        this.ssCard = ssCard;
    }
}
