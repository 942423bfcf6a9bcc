/*
 * Same as DeviceLoggerFactory: a new AndroidLogger per call, typed as DeviceLogger.
 */
package com.newland.mtype.log;

public final class LogFactory {
    private LogFactory() {
    }

    public static DeviceLogger getLogger(Class<?> type) {
        return new AndroidLogger(type);
    }
}
