/*
 * Holds one linked account's user name, ID number and card number as strings; SigninActivity's
 * account step hands one of these to onItemSelected.
 */
package com.torlerio.convenie.mine.bean;

import java.io.Serializable;

public class OnlineUserLinkDTO implements Serializable {

    private String userName;
    private String idNo;
    private String cardNo;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
