/*
 * Declares the converter for AbstractDeviceModule's async execute overload.
 */
package com.newland.mtypex;

import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.command.CommandResponse;

/**
 * Asynchronous commands of the standard modules ({@link AbstractDeviceModule}, ME series).
 */
public interface ModuleSupport {

    interface ResponseConverter {
        /**
         * Runs on the worker thread with the answer, null, or a Failure.
         */
        DeviceEvent convert(CommandResponse response);
    }
}
