package com.fenbetor.library.map;

import com.fenbetor.library.entity.MenuRole;

import java.util.Map;

/** Base of the option tables (label to code maps) of the forms and menus. */
public class BaseOptionsMap {

    /** The menu entry under the key; null when there is none. */
    protected static MenuRole getMenuRoleValue(Map<String, MenuRole> menus, String key) {
        return menus == null || key == null ? null : menus.get(key);
    }
}
