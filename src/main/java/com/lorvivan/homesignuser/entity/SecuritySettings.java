/*
 * Groups a list of LimitedSettings and a list of Family objects. The getters return the stored
 * lists themselves, so changes made by callers show up here.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecuritySettings implements Serializable {
    private List<LimitedSettings> limitedSettings;

    public List<LimitedSettings> getLimitedSettings() {
        return limitedSettings;
    }

    public void setLimitedSettings(List<LimitedSettings> limitedSettings) {
        this.limitedSettings = limitedSettings;
    }

    /**
     * Typed as ArrayList, unlike limitedSettings, so setFamilies accepts only that class.
     */
    private ArrayList<Family> families;

    public ArrayList<Family> getFamilies() {
        return families;
    }

    public void setFamilies(ArrayList<Family> families) {
        this.families = families;
    }
}
