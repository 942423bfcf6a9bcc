/*
 * Declares the untimed and timed sends that Commands picks between by timeout.
 */
package com.newland.mtypex.command;

import java.util.concurrent.TimeUnit;

/**
 * Carries commands to the device and brings back its answers. An answer is null when the
 * command was cancelled; a device failure or a timeout is thrown as a DeviceRTException.
 */
public interface CommandTransport {

    CommandResponse send(DeviceCommand command);

    /**
     * Commands calls this only with a positive timeout.
     */
    CommandResponse send(DeviceCommand command, long timeout, TimeUnit unit);
}
