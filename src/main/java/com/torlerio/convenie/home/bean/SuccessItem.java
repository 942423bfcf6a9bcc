/*
 * Holds one key/value row with a light flag. The no-argument constructor leaves both strings null
 * and light false. The three-argument constructor sets all three fields in one call.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class SuccessItem implements Serializable {

    private String key;
    private String value;
    private boolean light;

    public SuccessItem() {
    }

    public SuccessItem(String key, String value, boolean light) {
        this.key = key;
        this.value = value;
        this.light = light;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }
}
