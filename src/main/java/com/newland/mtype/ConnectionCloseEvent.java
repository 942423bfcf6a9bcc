/*
 * Reports a closed connection under one event name; the no-argument form marks SUCCESS, and the
 * cause form marks FAILED.
 */
package com.newland.mtype;

import com.newland.mtype.event.AbstractProcessDeviceEvent;

/**
 * The end of a connection: success when the user closed it, failed (with the cause) when the
 * device dropped it.
 */
public class ConnectionCloseEvent extends AbstractProcessDeviceEvent {

    public ConnectionCloseEvent() {
        super("EVENT_CONNECTION_CLOSED", ProcessState.SUCCESS, null);
    }

    public ConnectionCloseEvent(Throwable cause) {
        super("EVENT_CONNECTION_CLOSED", ProcessState.FAILED, cause);
    }

    @Override
    public Exception getException() {
        // A cause that is an Error or another non-Exception Throwable comes back wrapped in a new
        // Exception; null stays null.
        Throwable t = super.getException();
        return t == null || t instanceof Exception ? (Exception) t : new Exception(t);
    }
}
