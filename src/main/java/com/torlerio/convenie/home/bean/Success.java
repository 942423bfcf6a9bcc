/*
 * Holds three strings, titleBar, title and tip, plus a list of SuccessItem rows, each with plain
 * getters and setters.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;
import java.util.List;

public class Success implements Serializable {

    private String titleBar;
    private String title;
    private String tip;
    /**
     * setMessage stores the list as given, without copying it, so later changes the caller makes
     * to that list show through getMessage; it is null until set.
     */
    private List<SuccessItem> message;

    public String getTitleBar() {
        return titleBar;
    }

    public void setTitleBar(String titleBar) {
        this.titleBar = titleBar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<SuccessItem> getMessage() {
        return message;
    }

    public void setMessage(List<SuccessItem> message) {
        this.message = message;
    }
}
