/*
 * Holds balance and availableBalance as strings, not numbers, so callers must parse them before
 * any arithmetic. cipherFlag is a third string kept alongside them.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class UppInfo implements Serializable {

    private String balance;
    private String availableBalance;
    private String cipherFlag;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getCipherFlag() {
        return cipherFlag;
    }

    public void setCipherFlag(String cipherFlag) {
        this.cipherFlag = cipherFlag;
    }
}
