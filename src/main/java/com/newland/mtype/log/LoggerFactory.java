/*
 * Builds a new AndroidLogger for each call, returned as Logger.
 */
package com.newland.mtype.log;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> type) {
        return new AndroidLogger(type);
    }
}
