package com.newland.mtype.module.common.emv;

/** The transaction must go on another way (fallback). */
public class EmvTransferException extends Exception {
    private static final long serialVersionUID = 1L;

    public EmvTransferException(String message) {
        super(message);
    }
}
