/*
 * Keeps the cancel state and reason a transport can poll, and reads a command's code and answer
 * class from its CommandDefinition annotation.
 */
package com.newland.mtypex.command;

import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.task.CancelableTask;

/**
 * Base of the commands. A command is cancelable: cancelling wakes whoever waits for its answer,
 * which then gets no answer (null).
 */
public abstract class AbstractCommand implements DeviceCommand, CancelableTask {
    private volatile boolean cancelled;
    private volatile int cancelReason;

    @Override
    public void cancel() {
        // Reason 0 stands for a cancel without a reason.
        cancel(0);
    }

    @Override
    public synchronized void cancel(int reason) {
        // Only the first cancel counts; a later one keeps the first reason.
        if (cancelled) {
            return;
        }
        cancelled = true;
        cancelReason = reason;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    public int getCancelReason() {
        return cancelReason;
    }

    /** The command code, e.g. {0x11, 0x02}. */
    public int[] getCommandCode() {
        // CommandDefinition is not @Inherited, so each command class needs its own annotation;
        // without one the code is empty.
        CommandDefinition def = getClass().getAnnotation(CommandDefinition.class);
        return def == null ? new int[0] : def.commandCode();
    }

    /** The class the device's answer is read into. */
    public Class<?> getResponseClass() {
        CommandDefinition def = getClass().getAnnotation(CommandDefinition.class);
        return def == null ? null : def.responseClass();
    }
}
