/*
 * Lets the ME-series device modules send a DeviceCommand over the ConnectionContext they were
 * built with, either waiting for the answer or in the background; every path goes through
 * Commands, whose check rethrows a failure carried as an answer.
 */
package com.newland.mtypex;

import com.newland.mtype.DeviceModule;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.command.DeviceCommand;
import com.newland.mtypex.packet.Packet;

import java.util.concurrent.TimeUnit;

/**
 * Base of the ME-series device modules: they send their commands through the connection context.
 */
public abstract class AbstractDevice implements DeviceModule {
    protected final ConnectionContext connectionContext;

    public AbstractDevice(ConnectionContext connectionContext) {
        this.connectionContext = connectionContext;
    }

    /** Sends the command and waits for the device's answer (null when cancelled). */
    protected <T extends CommandResponse> T execute(DeviceCommand command) {
        // A timeout of 0 makes Commands.send use the transport's one-argument send, with no wait
        // limit of its own.
        return Commands.check(Commands.send(connectionContext, command, 0, TimeUnit.SECONDS));
    }

    protected <T extends CommandResponse> T execute(DeviceCommand command, long timeout, TimeUnit unit) {
        return Commands.check(Commands.send(connectionContext, command, timeout, unit));
    }

    /** Sends the command in the background; the converter's event goes to the listener. */
    protected void executeAsync(DeviceCommand command, long timeout, TimeUnit unit,
                                DeviceEventListener<?> listener, final CommandController.ResponseConverter converter) {
        // Returns at once; on a new worker thread the converter gets the answer, null, or a
        // Failure wrapping what the send threw.
        Commands.sendAsync(connectionContext, command, timeout, unit, listener, converter::toEvent);
    }

    /** The answer an asynchronous command got: a failure is thrown, a cancelled command gives null. */
    protected Packet resolveResponse(Packet response) {
        return Commands.check(response);
    }
}
