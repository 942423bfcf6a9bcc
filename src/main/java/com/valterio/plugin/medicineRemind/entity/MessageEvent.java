/*
 * Immutable carrier for EventBus posts: both fields are final and set once in the constructor, so
 * receivers see exactly what the sender posted.
 */
package com.valterio.plugin.medicineRemind.entity;

/**
 * An EventBus message: what tells its kind, obj carries its value.
 */
public class MessageEvent<T> {
    private final int what;
    private final T obj;

    public MessageEvent(int what, T obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public T getObj() {
        return obj;
    }
}
