/*
 * A keyboard result event whose constructor picks its state: no argument gives USER_CANCELED, a
 * Throwable gives FAILED, and (notEnd, value) gives PROCESSING or SUCCESS.
 */
package com.newland.mtype.module.common.f;

import com.newland.mtype.event.AbstractProcessDeviceEvent;

public class KeyboardReadingEvent<T> extends AbstractProcessDeviceEvent {
    private T processingValue;

    private T resultValue;

    public KeyboardReadingEvent() {
        super("EVENT_KEYBOARD_READING_FINISH", ProcessState.USER_CANCELED, null);
    }

    public KeyboardReadingEvent(Throwable throwable) {
        super("EVENT_KEYBOARD_READING_FINISH", ProcessState.FAILED, throwable);
    }

    public KeyboardReadingEvent(boolean notEnd, T reuslt) {
        super("EVENT_KEYBOARD_READING_FINISH", notEnd ? ProcessState.PROCESSING : ProcessState.SUCCESS, null);
        // Only one value field is filled: with notEnd true the value goes to processingValue and
        // resultValue stays null; otherwise the reverse.
        if (notEnd) {
            processingValue = reuslt;
        } else {
            resultValue = reuslt;
        }
    }

    public T getProcessingValue() {
        return processingValue;
    }

    public T getResultValue() {
        return resultValue;
    }
}
