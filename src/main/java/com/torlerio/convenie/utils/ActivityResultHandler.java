/*
 * Logs at debug level the simple class name of the activity that got the result; no result data is
 * read.
 */
package com.torlerio.convenie.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Result of the screen MainActivity starts with request code 378: the screen has done its work
 * when it returns, so only the return is noted.
 */
public class ActivityResultHandler {
    public static void handle(Activity activity) {
        Log.d("ActivityResultHandler", "result returned to " + activity.getClass().getSimpleName());
    }
}
