/*
 * Three string fields with getters and setters, and two constructors: an empty one and one taking
 * id and title.
 */
package com.torlerio.convenie.base.bean;

import java.io.Serializable;

/**
 * One entry of a drop-down menu.
 */
public class Menu implements Serializable {
    private String id;
    private String title;
    private String content;

    public Menu() {
    }

    /**
     * content is left null by this constructor and must be set separately.
     */
    public Menu(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
}
