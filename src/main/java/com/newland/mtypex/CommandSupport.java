/*
 * Declares the handler for AbstractDeviceModule.executeAsync.
 */
package com.newland.mtypex;

import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.protocol.CommandResponse;

/**
 * Asynchronous commands of the standard modules ({@link AbstractDeviceModule}, older devices).
 */
public interface CommandSupport {

    interface ResponseHandler {
        /**
         * Only answers that are protocol.CommandResponse reach it; others fail the cast before it.
         */
        DeviceEvent handle(CommandResponse response);
    }
}
