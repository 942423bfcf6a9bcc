package com.newland.mtypex.command;

import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.task.CancelableTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the commands. A command is cancelable: cancelling wakes whoever waits for its answer,
 * which then gets no answer (null).
 */
public abstract class AbstractCommand implements DeviceCommand, CancelableTask {
    private volatile boolean cancelled;
    private volatile int cancelReason;
    private final List<Runnable> cancelHooks = new ArrayList<>();

    @Override
    public void cancel() {
        cancel(0);
    }

    @Override
    public void cancel(int reason) {
        List<Runnable> hooks;
        synchronized (cancelHooks) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            cancelReason = reason;
            hooks = new ArrayList<>(cancelHooks);
        }
        for (Runnable hook : hooks) {
            hook.run();
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    public int getCancelReason() {
        return cancelReason;
    }

    /** Runs when the command is cancelled (at once if it is already). */
    public void onCancel(Runnable hook) {
        synchronized (cancelHooks) {
            if (!cancelled) {
                cancelHooks.add(hook);
                return;
            }
        }
        hook.run();
    }

    /** The command code, e.g. {0x11, 0x02}. */
    public int[] getCommandCode() {
        CommandDefinition def = getClass().getAnnotation(CommandDefinition.class);
        return def == null ? new int[0] : def.commandCode();
    }

    /** The class the device's answer is read into. */
    public Class<?> getResponseClass() {
        CommandDefinition def = getClass().getAnnotation(CommandDefinition.class);
        return def == null ? null : def.responseClass();
    }
}
