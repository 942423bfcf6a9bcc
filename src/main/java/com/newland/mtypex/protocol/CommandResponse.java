/*
 * Commands.Failure extends this type, so a handler typed on it also receives failures.
 */
package com.newland.mtypex.protocol;

/**
 * Base of the answers that are decoded field by field ({@link CommandField}) from the device's bytes.
 */
public abstract class CommandResponse extends com.newland.mtypex.command.CommandResponse {
    private static final long serialVersionUID = 1L;
}
