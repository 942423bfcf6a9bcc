/*
 * Holds a string primary, an int resId and a boolean reach. Until set, resId reads 0 and reach
 * reads false, since both are primitives, while primary reads null.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class RealNamePrimary implements Serializable {

    private String primary;
    private int resId;
    private boolean reach;

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isReach() {
        return reach;
    }

    public void setReach(boolean reach) {
        this.reach = reach;
    }
}
