/*
 * Writes debug-level log lines under one fixed tag; a null message is logged as the text "null".
 */
package com.lorvivan.ehui.utils;

import android.util.Log;

public class LogUtil2 {
    private static final String TAG = "ehui";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
