/*
 * Declares the cancel and query calls every command has; AbstractCommand keeps their state in
 * volatile fields.
 */
package com.newland.mtypex.command;

/**
 * One command sent to the device. Its code and answer type come from its
 * {@link com.newland.mtypex.protocol.CommandDefinition}.
 */
public interface DeviceCommand {

    /** Stops waiting for the device's answer; reason is the caller's own code. */
    void cancel(int reason);

    boolean isCancelled();
}
