package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/**
 * Holds a key and value String pair, set together through the two-argument constructor or one at a
 * time through setters.
 */
public class Result implements Serializable {
    /**
     * Leaves key and value null until their setters run.
     */
    public Result() {
    }

    /** One picker choice: its code and its text. */
    public Result(String key, String value) {
        this.key = key;
        this.value = value;
    }

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
