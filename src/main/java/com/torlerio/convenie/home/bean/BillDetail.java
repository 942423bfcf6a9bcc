/*
 * Holds cardNo, userName and otherUserName as plain Strings with no checks or defaults, so any of
 * them is null until its setter is called.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class BillDetail implements Serializable {

    private String cardNo;
    private String userName;
    private String otherUserName;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public void setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
    }
}
