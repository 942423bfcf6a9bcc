/*
 * Contract for a terminal driver: connect returns the connected Device or throws, and the close
 * listener given there later hears the ConnectionCloseEvent.
 */
package com.newland.mtype;

import android.content.Context;

import com.newland.mtype.conn.DeviceConnParams;
import com.newland.mtype.event.ResultCallback;

/**
 * Connects to a terminal of one kind. DeviceManagerImpl.init creates a driver by its class name.
 */
public interface DeviceDriver {

    /** Connects; closeListener hears when the connection ends. */
    Device connect(Context context, DeviceConnParams params, ResultCallback<ConnectionCloseEvent> closeListener)
            throws Exception;

    int getMajorVersion();

    int getMinorVersion();
}
