/*
 * Drops every message until init() is called. Nothing here turns logging off again, so it then
 * stays on for the life of the process.
 */
package com.fenbetor.library.util;

import android.util.Log;

/** Log output under one tag; off until {@link #init()}. */
public class LogUtil {
    private static final String TAG = "fenbetor";
    private static boolean enabled;

    public static void init() {
        enabled = true;
    }

    public static void d(Object msg) {
        // String.valueOf lets any object be logged, and a null message prints as "null".
        if (enabled) Log.d(TAG, String.valueOf(msg));
    }

    public static void w(Object msg) {
        if (enabled) Log.w(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (enabled) Log.e(TAG, String.valueOf(msg));
    }
}
