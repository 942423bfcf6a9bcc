package com.newland.mtype.module.common.lcd.menu;

import java.util.List;

/**
 * 菜单
 */
public class Menu {
    private String title;
    private List<MenuItem> items;

    public Menu(String title, List<MenuItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<MenuItem> getItems() {
        return items;
    }
}
