/*
 * Builds a new DataEvent for each post and hands it to the default EventBus. Every subscriber
 * registered there sees every event, so each must filter by event code.
 */
package com.fenbetor.library.util;

import com.fenbetor.library.entity.DataEvent;

import org.greenrobot.eventbus.EventBus;

/** Posts the library's {@link DataEvent}s on the default EventBus. */
public class EventBusUtil {
    public static void sendEvent(String eventCode) {
        // A success with no result, for requests whose only outcome is that they finished.
        sendEvent(eventCode, null);
    }

    public static void sendEvent(String eventCode, Object result) {
        EventBus.getDefault().post(new DataEvent(eventCode, true, result, null));
    }

    public static void sendErrEvent(String eventCode, String errMessage) {
        EventBus.getDefault().post(new DataEvent(eventCode, false, null, errMessage));
    }
}
