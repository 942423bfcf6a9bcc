/*
 * Wraps one SharedPreferences file behind a lazily built singleton. Reads return the given default
 * for missing keys. Writes go through apply, so they show in memory at once and reach disk later.
 */
package com.lorvivan.homesignuser.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvivan.homesignuser.entrance.HsuSdk;

/** The module's own preferences file ("hsu_sp"): session user, tokens and small flags. */
public class SpHelper {
    private static SpHelper instance;
    private final SharedPreferences sp;

    private SpHelper(Context context) {
        sp = context.getSharedPreferences("hsu_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SpHelper getInstance() {
        // HsuSdk.getApp() must already return a Context on the first call; the instance then keeps
        // that Context's preferences for the life of the process.
        if (instance == null) instance = new SpHelper(HsuSdk.getApp());
        return instance;
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /** Stores a String or a Boolean (other values as their text). */
    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            // A Boolean must be read back with getBoolean; reading it with getString throws
            // ClassCastException.
            sp.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // Non-Boolean values become text, so an Integer 5 is stored as "5" and must be read
            // with getString; a null value removes the key.
            sp.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
        }
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
