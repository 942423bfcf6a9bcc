/*
 * Three calls; AndroidLogger writes debug, warn and error to Log.
 */
package com.newland.mtype.log;

/**
 * The SDK's log (system-side modules).
 */
public interface Logger {
    void debug(String message);

    void warn(String message, Throwable t);

    void error(String message, Throwable t);
}
