/*
 * Android-backed logger that implements both log interfaces; d and debug both go to Log.d, and
 * each factory builds a new one per call.
 */
package com.newland.mtype.log;

import android.util.Log;

/**
 * Both logs, written to android.util.Log under the class's simple name.
 */
final class AndroidLogger implements DeviceLogger, Logger {
    private final String tag;

    AndroidLogger(Class<?> type) {
        String name = type.getSimpleName();
        // Names longer than 23 characters are cut to their first 23, the tag length older Android
        // releases accept; a 30-character simple name keeps characters 0 to 22.
        this.tag = name.length() > 23 ? name.substring(0, 23) : name;
    }

    @Override
    public void d(String message) {
        Log.d(tag, message);
    }

    @Override
    public void debug(String message) {
        Log.d(tag, message);
    }

    @Override
    public void info(String message) {
        Log.i(tag, message);
    }

    @Override
    public void error(String message) {
        Log.e(tag, message);
    }

    @Override
    public void error(String message, Throwable t) {
        Log.e(tag, message, t);
    }

    @Override
    public void warn(String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
