/*
 * Five calls at fixed levels; in AndroidLogger, d and debug both log at debug level.
 */
package com.newland.mtype.log;

/**
 * The SDK's log (device modules).
 */
public interface DeviceLogger {
    void d(String message);

    void debug(String message);

    void info(String message);

    void error(String message);

    void error(String message, Throwable t);
}
