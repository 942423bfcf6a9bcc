package com.kaozhibao.mylibrary.log;

import android.util.Log;

/** Log output of the request library. */
public class Logger {
    public static boolean enabled = true;

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }
}
