/*
 * Unchecked exception carrying an int code beside the message and cause; EmvTransController throws
 * it with code -101 when a device has no EMV module.
 */
package com.newland.mtype;

/**
 * A failure of the device or of a call to it, with the SDK's error code.
 */
public class DeviceRTException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private final int code;

    public DeviceRTException(int code, String message) {
        super(message);
        this.code = code;
    }

    public DeviceRTException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
