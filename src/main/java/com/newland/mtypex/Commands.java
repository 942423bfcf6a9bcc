/*
 * Runs every module send: send chooses the timed or untimed transport call, sendAsync runs send on
 * its own thread and hands the result to a converter and the resulting event to the listener, and
 * check unwraps a result. In the background a thrown failure becomes a Failure answer, so the
 * converter always runs and check rethrows the failure when the result is read.
 */
package com.newland.mtypex;

import android.os.Handler;

import com.newland.mtype.DeviceRTException;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.command.CommandTransport;
import com.newland.mtypex.command.DeviceCommand;

import java.util.concurrent.TimeUnit;

/**
 * What the module bases share: a command sent and its answer awaited, or sent in the background
 * with its answer turned into an event for the listener.
 */
final class Commands {

    /** The answer given to a converter when the command failed: reading it rethrows the failure. */
    static final class Failure extends com.newland.mtypex.protocol.CommandResponse {
        private static final long serialVersionUID = 1L;
        final RuntimeException error;

        Failure(RuntimeException error) {
            this.error = error;
        }
    }

    interface Converter {
        DeviceEvent convert(CommandResponse response);
    }

    private Commands() {
    }

    static CommandResponse send(CommandTransport transport, DeviceCommand command, long timeout, TimeUnit unit) {
        if (transport == null) {
            throw new DeviceRTException(-1, "device not connected");
        }
        // Zero or a negative timeout means no limit of our own: the one-argument send is used and
        // unit is ignored.
        return timeout <= 0 ? transport.send(command) : transport.send(command, timeout, unit);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void sendAsync(final CommandTransport transport, final DeviceCommand command, final long timeout,
                          final TimeUnit unit, final DeviceEventListener listener, final Converter converter) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                CommandResponse response;
                try {
                    response = send(transport, command, timeout, unit);
                } catch (RuntimeException e) {
                    // Catches the not-connected exception as well as any unchecked exception
                    // thrown by the transport.
                    response = new Failure(e);
                }
                final DeviceEvent event = converter.convert(response);
                // The converter has already run; with no listener its event is dropped.
                if (listener == null) {
                    return;
                }
                final Handler handler = listener.getUIHandler();
                // With a UI handler the event is posted to that handler's thread; otherwise
                // onEvent runs on this worker thread with a null handler.
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onEvent(event, handler);
                        }
                    });
                } else {
                    listener.onEvent(event, null);
                }
            }
        }, "newland-command");
        worker.start();
    }

    /** The answer as the caller reads it: a failure is thrown, a cancelled command gives null. */
    @SuppressWarnings("unchecked")
    static <T> T check(Object response) {
        if (response instanceof Failure) {
            throw ((Failure) response).error;
        }
        // Unchecked cast: a wrong expected type fails with ClassCastException only where the
        // caller uses the result.
        return (T) response;
    }
}
