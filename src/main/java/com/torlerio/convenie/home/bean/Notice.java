/*
 * Holds one message: title, content, createTime and the url, androidUrl and isAndroidUrl fields.
 * MessageActivity loads these into its list and hands a tapped one, link fields and all, to the
 * router's navigator.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class Notice implements Serializable {

    private String title;
    private String content;
    private String createTime;
    private String url;
    private String androidUrl;
    /**
     * Text, not a boolean; any value, null included, is passed on unchanged.
     */
    private String isAndroidUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getIsAndroidUrl() {
        return isAndroidUrl;
    }

    public void setIsAndroidUrl(String isAndroidUrl) {
        this.isAndroidUrl = isAndroidUrl;
    }
}
