/*
 * Base for events that carry a process state: the name, state and cause are fixed at construction,
 * and each is* check compares the state with one value, so at most one of them is true.
 */
package com.newland.mtype.event;

/**
 * An event that ends (or reports the progress of) a process: its state and, on failure, why.
 */
public abstract class AbstractProcessDeviceEvent implements DeviceEvent {

    public enum ProcessState {
        PROCESSING, SUCCESS, FAILED, USER_CANCELED
    }

    private final String eventName;
    private final ProcessState processState;
    /**
     * Null when the event was built without a cause, as on success; subclasses also leave it null
     * on some failures, as CardReadEvent does for an unsuccessful result.
     */
    private final Throwable exception;

    protected AbstractProcessDeviceEvent(String eventName, ProcessState processState, Throwable exception) {
        this.eventName = eventName;
        this.processState = processState;
        this.exception = exception;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    public ProcessState getProcessState() {
        return processState;
    }

    public boolean isSuccess() {
        return processState == ProcessState.SUCCESS;
    }

    public boolean isFailed() {
        return processState == ProcessState.FAILED;
    }

    public boolean isUserCanceled() {
        return processState == ProcessState.USER_CANCELED;
    }

    public boolean isProcessing() {
        return processState == ProcessState.PROCESSING;
    }

    public Throwable getException() {
        return exception;
    }
}
