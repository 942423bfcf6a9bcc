/*
 * Declares the converter for AbstractModule.executeAsync.
 */
package com.newland.mtypex;

import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.message.DeviceResponse;

/**
 * Asynchronous commands of the system-side modules ({@link AbstractModule}).
 */
public interface CommandExecutor {

    interface ResultConverter {
        /**
         * Runs on the worker thread; gets null for a cancelled command.
         */
        DeviceEvent convert(DeviceResponse response);
    }
}
