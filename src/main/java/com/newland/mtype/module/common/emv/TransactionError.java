/*
 * An immutable pair of an error code and a message, both fixed when the object is built.
 */
package com.newland.mtype.module.common.emv;

/** An error the kernel recorded. */
public class TransactionError {
    private final int code;
    private final String message;

    public TransactionError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
