/*
 * Keeps boolean flags in one private preferences file behind a single shared instance. The file is
 * fetched again through the application context on every call, so the context must exist before
 * the first read or write.
 */
package com.lorvivan.ehui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The library's own preferences. */
public class SharedPreferencesUtils {
    private static final String NAME = "ehui_prefs";
    private static final SharedPreferencesUtils INSTANCE = new SharedPreferencesUtils();

    public static SharedPreferencesUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean get(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    /**
     * Another name for get, reading the same file with the same default.
     */
    public boolean getValue(String key, boolean def) {
        return get(key, def);
    }

    public void put(String key, boolean value) {
        // apply() returns before the disk write finishes, but reads in this process see the new
        // value at once.
        prefs().edit().putBoolean(key, value).apply();
    }
}
