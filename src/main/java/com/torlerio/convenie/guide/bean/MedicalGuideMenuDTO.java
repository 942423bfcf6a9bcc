/*
 * Describes one menu entry: a title, icon and tip to draw, plus url, androidUrl, isAndroidUrl,
 * pluginName, classify and type, which decide where a tap leads. The accessors only store and
 * return values, and no field is checked or defaulted, so any of them may be null.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;

public class MedicalGuideMenuDTO implements Serializable {

    private String title;
    private String icon;
    private String tip;
    private String url;
    private String androidUrl;
    /**
     * A String rather than a boolean, so the reader decides which text counts as true; the same
     * url, androidUrl and isAndroidUrl trio appears in MedicalIndexDTO and Notice.
     */
    private String isAndroidUrl;
    private String pluginName;
    private String classify;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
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

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
