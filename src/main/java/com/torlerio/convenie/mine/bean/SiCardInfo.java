/*
 * Serializable holder of one card number and a checked flag; SigninSiCardFragment parses a list of
 * these from JSON and marks the selected one through checked.
 */
package com.torlerio.convenie.mine.bean;

import java.io.Serializable;

public class SiCardInfo implements Serializable {

    private String cardNo;
    private boolean checked;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
