/*
 * Pairs an OnlineUserLinkDTO with a mutable checked flag. SigninAccountListAdapter reads that flag
 * to decide whether a row is drawn as selected.
 */
package com.torlerio.convenie.mine.bean;

public class WrapOnlineUserLinkDTO {
    private OnlineUserLinkDTO onlineUserLink;
    /**
     * The flag starts at the value given to the constructor, and setChecked can change it later.
     */
    private boolean checked;

    public WrapOnlineUserLinkDTO(OnlineUserLinkDTO onlineUserLink, boolean checked) {
        this.onlineUserLink = onlineUserLink;
        this.checked = checked;
    }

    public OnlineUserLinkDTO getOnlineUserLink() {
        return onlineUserLink;
    }

    public void setOnlineUserLink(OnlineUserLinkDTO onlineUserLink) {
        this.onlineUserLink = onlineUserLink;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
