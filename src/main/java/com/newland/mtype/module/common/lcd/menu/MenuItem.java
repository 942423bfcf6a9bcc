package com.newland.mtype.module.common.lcd.menu;

/**
 * 菜单项
 */
public class MenuItem {
    private String id;
    private String text;

    public MenuItem(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
