/*
 * Serializable bean carrying one String type, settable through the one-argument constructor or the
 * setter.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class MessageBrief implements Serializable {
    /** The message type (notice type code). */
    private String type;

    /**
     * Leaves type null until setType is called.
     */
    public MessageBrief() {
    }

    public MessageBrief(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
