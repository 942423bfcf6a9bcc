/*
 * A serializable bean of plain fields, each with a getter and a setter and no logic, so it can
 * travel whole in a Bundle or Intent extra. The text fields are null when unset; only the numeric
 * id has a default value of its own.
 */
package com.torlerio.convenie.news.bean;

import java.io.Serializable;

public class HealthInfoDTO implements Serializable {

    /**
     * Primitive long, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private long id;
    private String title;
    private String content;
    private String explain;
    private String imgUrl;
    private String url;
    private String type;
    private String callType;
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
