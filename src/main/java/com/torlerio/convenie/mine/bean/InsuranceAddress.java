/*
 * Describes a key/value option that implements SelectableItem. getItemTitle returns value, and the
 * checked flag is stored on the item itself, so selection state travels with the object.
 */
package com.torlerio.convenie.mine.bean;

import com.torlerio.convenie.weight.bottomselectdialog.SelectableItem;

import java.io.Serializable;

public class InsuranceAddress implements Serializable, SelectableItem {

    /**
     * checked defaults to false. The key is never shown as the title; it is only carried for
     * whoever reads the selection.
     */
    private boolean checked;
    private String key;
    private String value;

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

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public String getItemTitle() {
        return value;
    }
}
