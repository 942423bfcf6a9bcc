/*
 * Serializable row of a label, a value and a showArrow flag; fields are filled by a constructor or
 * by setters and read back unchanged, with no validation.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class Item implements Serializable {
    /**
     * Only this constructor sets showArrow; the two-argument and no-argument forms leave it at the
     * boolean default false, and the no-argument form also leaves label and value null.
     */
    public Item(String label, String value, boolean showArrow) {
        this.label = label;
        this.value = value;
        this.showArrow = showArrow;
    }

    public Item() {
    }

    /** One labelled row of a record screen. */
    public Item(String label, String value) {
        this.label = label;
        this.value = value;
    }

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private boolean showArrow;

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
