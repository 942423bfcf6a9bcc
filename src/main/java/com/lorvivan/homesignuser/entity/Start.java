/*
 * Pairs the timeStart string with the showStarTime flag; the string starts null and the flag
 * false, and neither setter reads or changes the other field.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class Start implements Serializable {
    private String timeStart;

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    private boolean showStarTime;

    public boolean isShowStarTime() {
        return showStarTime;
    }

    public void setShowStarTime(boolean showStarTime) {
        this.showStarTime = showStarTime;
    }
}
