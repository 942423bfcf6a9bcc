/*
 * Returns a new AndroidLogger for each call, typed as DeviceLogger.
 */
package com.newland.mtype.log;

public final class DeviceLoggerFactory {
    private DeviceLoggerFactory() {
    }

    public static DeviceLogger getLogger(Class<?> type) {
        return new AndroidLogger(type);
    }
}
