/*
 * Typed by event, so each listener takes one kind of DeviceEvent, passed in along with a handler.
 */
package com.newland.mtype.event;

import android.os.Handler;

/**
 * Hears a device's events. When getUIHandler gives a handler, the event is delivered on it.
 */
public interface DeviceEventListener<T extends DeviceEvent> {

    void onEvent(T event, Handler handler);

    Handler getUIHandler();
}
