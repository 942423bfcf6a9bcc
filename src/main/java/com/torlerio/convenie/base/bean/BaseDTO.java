/*
 * Subclasses share two fields: a nullable Long id, null until set, and a creation time kept as
 * text. Both are protected, so subclasses may set them directly.
 */
package com.torlerio.convenie.base.bean;

import java.io.Serializable;

/**
 * Base of the transfer objects read from replies: serializable, so they can travel in intents.
 */
public class BaseDTO implements Serializable {
    protected Long id;
    protected String createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
