/*
 * An immutable snapshot of whether the display and the backlight are on, fixed when it is built.
 */
package com.newland.mtype.module.common.lcd;

/**
 * 屏幕状态
 */
public class LcdStatus {
    private boolean displayOn;
    private boolean backlightOn;

    public LcdStatus(boolean displayOn, boolean backlightOn) {
        this.displayOn = displayOn;
        this.backlightOn = backlightOn;
    }

    public boolean isDisplayOn() {
        return displayOn;
    }

    public boolean isBacklightOn() {
        return backlightOn;
    }
}
