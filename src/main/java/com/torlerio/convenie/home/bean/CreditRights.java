/*
 * One credit channel with a logo, name, note and open flag; channelId and version have getters,
 * but the constructor never sets them.
 */
package com.torlerio.convenie.home.bean;

public class CreditRights {
    // 积分名称
    private String channelName;
    // ID
    private String channelId;
    // 积分备注
    private String channelNote;
    // 积分Logo
    private String channelLogo;
    private String version;
    private boolean open;

    /**
     * Parameter order differs from field order: logo comes first, then name, note and open, so
     * swapping the first two strings compiles but mislabels the channel.
     */
    public CreditRights(String channelLogo, String channelName, String channelNote, boolean open) {
        this.channelLogo = channelLogo;
        this.channelName = channelName;
        this.channelNote = channelNote;
        this.open = open;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelNote() {
        return channelNote;
    }

    public boolean isOpen() {
        return open;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getVersion() {
        return version;
    }
}
