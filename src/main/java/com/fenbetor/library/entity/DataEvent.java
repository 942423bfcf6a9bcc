/*
 * Carries one request outcome to EventBus subscribers. All fields are set once in the constructor
 * and only read after that. EventBusUtil builds success events with a result and no message, and
 * failure events with a message and no result. Subscribers tell requests apart by the event code.
 */
package com.fenbetor.library.entity;

/**
 * An EventBus message of the library: its event code (the name a request's results are posted
 * under), success with a result, or failure with an error message.
 */
public class DataEvent {
    private final String eventCode;
    private final boolean success;
    private final Object result;
    private final String errMessage;

    public DataEvent(String eventCode, boolean success, Object result, String errMessage) {
        this.eventCode = eventCode;
        this.success = success;
        this.result = result;
        this.errMessage = errMessage;
    }

    public String getEventCode() {
        return eventCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getResult() {
        return result;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
