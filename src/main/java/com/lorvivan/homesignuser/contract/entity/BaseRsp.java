/*
 * Common reply base that every response class here extends: an event code, a success flag and a
 * message. It is Serializable so replies can be put into an Intent or Bundle.
 */
package com.lorvivan.homesignuser.contract.entity;

import java.io.Serializable;

public class BaseRsp implements Serializable {
    private String eventCode;

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    /**
     * false until set, so a reply that lacks the flag reads as a failure.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
