/*
 * Holds one ruleName as a Serializable value with a plain getter and setter.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;

public class MedicalGuideRuleDTO implements Serializable {

    private String ruleName;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }
}
