/*
 * A blocking send with no timeout; CommandTransport declares the same method.
 */
package com.newland.mtypex.command;

/**
 * Sends one command and returns the device's answer.
 */
public interface CommandSender {

    CommandResponse send(DeviceCommand command);
}
