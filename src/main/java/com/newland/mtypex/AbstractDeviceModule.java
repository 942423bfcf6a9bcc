/*
 * Lets the standard modules send commands over their ModuleManager through Commands, blocking or
 * in the background, with one async overload per converter family.
 */
package com.newland.mtypex;

import com.newland.mtype.DeviceModule;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.command.DeviceCommand;

import java.util.concurrent.TimeUnit;

/**
 * Base of the standard modules: they send their commands through the module manager.
 */
public abstract class AbstractDeviceModule implements DeviceModule {
    private final ModuleManager moduleManager;
    /** The EMV kernel's working mode for the modules that have one. */
    protected EmvWorkingMode workingMode;

    public AbstractDeviceModule(ModuleManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    protected ModuleManager getModuleManager() {
        return moduleManager;
    }

    protected <T extends CommandResponse> T execute(DeviceCommand command) {
        return Commands.check(Commands.send(moduleManager, command, 0, TimeUnit.SECONDS));
    }

    protected <T extends CommandResponse> T execute(DeviceCommand command, long timeout, TimeUnit unit) {
        return Commands.check(Commands.send(moduleManager, command, timeout, unit));
    }

    /** Sends without waiting longer than the connection's own limit; the answer is dropped. */
    protected void send(DeviceCommand command) {
        // Like execute without a timeout, but the result is dropped, so a cancelled command looks
        // the same as an answer; a device failure still throws.
        Commands.check(Commands.send(moduleManager, command, 0, TimeUnit.SECONDS));
    }

    protected void execute(DeviceCommand command, long timeout, TimeUnit unit, DeviceEventListener<?> listener,
                           final ModuleSupport.ResponseConverter converter) {
        // ModuleSupport's converter already takes the command-package answer type, so the method
        // reference fits Commands.Converter as is.
        Commands.sendAsync(moduleManager, command, timeout, unit, listener, converter::convert);
    }

    protected void executeAsync(DeviceCommand command, long timeout, TimeUnit unit, DeviceEventListener<?> listener,
                                final CommandSupport.ResponseHandler handler) {
        // The cast passes null and Failure (a protocol.CommandResponse); any other answer class
        // throws ClassCastException on the worker thread before the handler runs.
        Commands.sendAsync(moduleManager, command, timeout, unit, listener,
                response -> handler.handle((com.newland.mtypex.protocol.CommandResponse) response));
    }

    /** The answer an asynchronous command got: a failure is thrown, a cancelled command gives null. */
    protected <T extends CommandResponse> T checkResponse(T response) {
        // Returns the same object unless it is a Failure, whose exception is thrown instead.
        return Commands.check(response);
    }
}
