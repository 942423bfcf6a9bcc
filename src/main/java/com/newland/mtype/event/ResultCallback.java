package com.newland.mtype.event;

/**
 * Hears the end of an asynchronous call.
 */
public interface ResultCallback<T extends DeviceEvent> extends DeviceEventListener<T> {
}
