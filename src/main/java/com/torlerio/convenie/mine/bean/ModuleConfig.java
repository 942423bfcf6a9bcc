/*
 * Holds an appId and a url as strings; the url is stored as given, with no parsing or checks.
 */
package com.torlerio.convenie.mine.bean;

import java.io.Serializable;

public class ModuleConfig implements Serializable {

    private String appId;
    private String url;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
