/*
 * Marker for device events; each one names itself through getEventName.
 */
package com.newland.mtype.event;

/**
 * Something a device reports.
 */
public interface DeviceEvent {

    String getEventName();
}
