/*
 * Describes one ad entry: id, imgUrl for the picture, url with urlType for where it leads, plus
 * showCnt and showTimes, all Strings stored as given.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class AdBean implements Serializable {

    private String id;
    private String imgUrl;
    private String url;
    private String urlType;
    /**
     * showCnt and showTimes are text; using them as counts needs parsing, and a null or
     * non-numeric value is left to the caller.
     */
    private String showCnt;
    private String showTimes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getShowCnt() {
        return showCnt;
    }

    public void setShowCnt(String showCnt) {
        this.showCnt = showCnt;
    }

    public String getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(String showTimes) {
        this.showTimes = showTimes;
    }
}
