/*
 * Checked exception for payment failures that carries an optional error code and message alongside
 * the standard exception message.
 */
package com.fenbetor.onepay.sdk.exception;

/**
 * 异常：表示支付过程中出现的异常错误
 *
 */
public class PayException extends Exception {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PayException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * The error code stays null with this constructor.
     */
    public PayException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    /**
     * Both getters return null here; getMessage() comes from the cause instead.
     */
    public PayException(Throwable cause) {
        super(cause);
    }
}
