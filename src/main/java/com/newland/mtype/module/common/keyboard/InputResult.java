/*
 * The keyboard input event, carrying a typed value when there is one. The no-argument constructor
 * records USER_CANCELED with a null value. The boolean one records SUCCESS or FAILED and keeps the
 * value either way. The exception one records FAILED with a null value. All three use the same
 * event name.
 */
package com.newland.mtype.module.common.keyboard;

import com.newland.mtype.event.AbstractProcessDeviceEvent;

/**
 * 键盘输入结束：输入的值，或用户取消，或失败
 */
public class InputResult<T> extends AbstractProcessDeviceEvent {
    private final T value;

    /** 用户取消 */
    public InputResult() {
        super("EVENT_KEYBOARD_INPUT", ProcessState.USER_CANCELED, null);
        this.value = null;
    }

    /** success false: the device refused the input; value is what was typed. */
    public InputResult(boolean success, T value) {
        super("EVENT_KEYBOARD_INPUT", success ? ProcessState.SUCCESS : ProcessState.FAILED, null);
        this.value = value;
    }

    public InputResult(Exception e) {
        // The exception goes to the event, and the value stays null, so callers must check the
        // state before reading getValue().
        super("EVENT_KEYBOARD_INPUT", ProcessState.FAILED, e);
        this.value = null;
    }

    public T getValue() {
        return value;
    }
}
