/*
 * Gives subclasses lookups in their static tables that tolerate null. Text lookups fall back to
 * the empty string, so their results can go straight into views. Menu lookups return null, so
 * callers can tell a missing entry apart.
 */
package com.fenbetor.library.map;

import com.fenbetor.library.entity.MenuRole;

import java.util.Map;

/** Base of the option tables (code to label maps) of the forms and menus. */
public class BaseOptionsMap {

    /** The entry of the table under the key; "" for a null table or key, or a key it lacks. */
    protected static String getValue(Map<String, String> options, String key) {
        if (options == null || key == null) return "";
        String value = options.get(key);
        return value == null ? "" : value;
    }

    /** The menu entry under the key; null when there is none. */
    protected static MenuRole getMenuRoleValue(Map<String, MenuRole> menus, String key) {
        return menus == null || key == null ? null : menus.get(key);
    }
}
