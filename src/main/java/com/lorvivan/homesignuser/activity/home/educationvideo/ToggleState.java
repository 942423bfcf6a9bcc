/*
 * Holds an on/off flag, false by default, and an enabled flag, true by default, each read and
 * written through plain accessors.
 */
package com.lorvivan.homesignuser.activity.home.educationvideo;

/**
 * 表示状态的实体类
 */
public class ToggleState {

    protected boolean checked; //开与关，true开

    protected boolean enabled = true;//可用与否 true可用 false不可用

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
