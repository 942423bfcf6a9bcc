/*
 * Thin wrappers over android.util.Log. debug without a tag uses the fixed "convenie" tag, and log
 * writes at info level. Each message goes through String.valueOf, so a null message is logged as
 * "null" instead of failing.
 */
package com.torlerio.convenie.utils;

import android.util.Log;

public class LogUtil2 {
    private static final String TAG = "convenie";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
