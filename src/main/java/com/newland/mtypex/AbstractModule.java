/*
 * Lets the system-side modules send commands over the DeviceConnection they hold, through
 * Commands; executeWithTimeout is the timed blocking form.
 */
package com.newland.mtypex;

import com.newland.mtype.DeviceModule;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.command.DeviceCommand;
import com.newland.mtypex.message.DeviceResponse;

import java.util.concurrent.TimeUnit;

/**
 * Base of the system-side modules: they send their commands over the device connection.
 */
public abstract class AbstractModule implements DeviceModule {
    private final DeviceConnection device;

    public AbstractModule(DeviceConnection device) {
        this.device = device;
    }

    protected DeviceConnection getDevice() {
        return device;
    }

    protected <T extends CommandResponse> T execute(DeviceCommand command) {
        // Timeout 0 selects the transport's one-argument send.
        return Commands.check(Commands.send(device, command, 0, TimeUnit.SECONDS));
    }

    protected <T extends CommandResponse> T executeWithTimeout(DeviceCommand command, long timeout, TimeUnit unit) {
        return Commands.check(Commands.send(device, command, timeout, unit));
    }

    protected void executeAsync(DeviceCommand command, long timeout, TimeUnit unit, DeviceEventListener<?> listener,
                                final CommandExecutor.ResultConverter converter) {
        // Returns at once; the converter reads the answer as a DeviceResponse, which every
        // CommandResponse is, and a failure as a Failure.
        Commands.sendAsync(device, command, timeout, unit, listener, converter::convert);
    }

    /** The answer an asynchronous command got: a failure is thrown, a cancelled command gives null. */
    protected DeviceResponse parseResponse(DeviceResponse response) {
        // Cast back to DeviceResponse; a Failure is thrown as its wrapped exception instead of
        // being returned.
        return Commands.check(response);
    }
}
