/*
 * Declares the converter the ME-series device modules pass to AbstractDevice.executeAsync.
 */
package com.newland.mtypex;

import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.packet.Packet;

/**
 * Asynchronous commands of the ME-series device modules ({@link AbstractDevice}).
 */
public interface CommandController {

    /** Turns the device's answer (null when cancelled) into the event the caller hears. */
    interface ResponseConverter {
        /**
         * Called on the background worker thread; a failed send arrives as a Failure.
         */
        DeviceEvent toEvent(Packet response);
    }
}
