/*
 * Describes one channel with its id, name, icon, remark and importRemark, plus a checked flag. The
 * String fields are stored as given; checked is a primitive boolean, so a new Channel starts
 * unchecked and the flag is never null.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class Channel implements Serializable {

    private String channelId;
    private String channelName;
    private String channelIcon;
    private String remark;
    private String importRemark;
    private boolean checked;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImportRemark() {
        return importRemark;
    }

    public void setImportRemark(String importRemark) {
        this.importRemark = importRemark;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only this object's flag changes; nothing here touches other Channel instances.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
