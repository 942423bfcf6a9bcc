/*
 * Carries a single signState string, stored and returned exactly as given and null until
 * setSignState is called.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class SignStatus implements Serializable {
    private String signState;

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }
}
