/*
 * Writes debug messages under one fixed tag, and only while AppContext reports debug mode. A null
 * message is logged as the text "null".
 */
package com.valterio.plugin.socialsecquery.utils;

import android.util.Log;

import com.lorvivan.ehui.utils.AppContext;

/**
 * 调试日志，只在调试模式下输出
 */
public class Logger {

    private static final String TAG = "socialsecquery";

    public static void log(String msg) {
        if (AppContext.isDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
