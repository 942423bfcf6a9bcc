/*
 * Every field is a string with plain getters and setters; nothing is checked or converted here.
 */
package com.torlerio.convenie.base.bean;

import java.io.Serializable;

/**
 * The latest package of the app (portal.app.latestPackage): its version, where to download it,
 * what changed, and whether the update is required ("y").
 */
public class Version implements Serializable {
    /**
     * A string, so comparing it with the installed version code needs parsing by the caller.
     */
    private String versionCode;
    private String versionName;
    /**
     * Held as given; this class does not download or check it.
     */
    private String url;
    private String updateMsg;
    /**
     * Text, not a boolean. This class does not check for "y"; callers compare the text.
     */
    private String required;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }
}
