/*
 * Describes a merchant option with an id and a name that implements SelectableItem. getItemTitle
 * shows merchName, and the checked flag lives in the object. The two-argument constructor sets the
 * id and name and leaves checked false, while the empty constructor leaves both strings null.
 */
package com.torlerio.convenie.mine.bean;

import com.torlerio.convenie.weight.bottomselectdialog.SelectableItem;

import java.io.Serializable;

public class Merchant implements Serializable, SelectableItem {

    private boolean checked;
    private String merchId;
    private String merchName;

    public Merchant() {
    }

    public Merchant(String merchId, String merchName) {
        this.merchId = merchId;
        this.merchName = merchName;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * A merchant with no name set shows a null title.
     */
    @Override
    public String getItemTitle() {
        return merchName;
    }
}
