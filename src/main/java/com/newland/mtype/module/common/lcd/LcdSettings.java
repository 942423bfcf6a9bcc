/*
 * Immutable screen settings: a backlight flag and a contrast value, with no range check on
 * contrast.
 */
package com.newland.mtype.module.common.lcd;

/**
 * 屏幕设置
 */
public class LcdSettings {
    private boolean backlightOn;
    private int contrast;

    public LcdSettings(boolean backlightOn, int contrast) {
        this.backlightOn = backlightOn;
        this.contrast = contrast;
    }

    public boolean isBacklightOn() {
        return backlightOn;
    }

    public int getContrast() {
        return contrast;
    }
}
