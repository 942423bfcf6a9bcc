/*
 * Declares the decoder AbstractHandledCommand supplies; it gets both the command and the answer
 * body.
 */
package com.newland.mtypex.protocol;

import com.newland.mtypex.command.DeviceCommand;

/**
 * Reads the device's answer bytes to a command into its answer object.
 */
public interface ResponseHandler {

    CommandResponse handle(DeviceCommand command, byte[] body) throws Exception;
}
