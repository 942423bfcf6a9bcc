/*
 * Wraps one string field, privacy, behind a getter and setter; it stays null until set.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class PrivacyPolicyVersion implements Serializable {

    private String privacy;

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }
}
