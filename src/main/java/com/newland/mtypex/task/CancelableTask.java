/*
 * Declares the no-argument cancel; AbstractCommand maps it to reason 0.
 */
package com.newland.mtypex.task;

/**
 * A task that its starter may cancel while it runs (a card read, an input).
 */
public interface CancelableTask {
    void cancel();
}
