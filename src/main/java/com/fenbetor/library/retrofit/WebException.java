/*
 * Is thrown by the success actions so that RxJava routes a failed reply to WebFailAction, which
 * shows its message unchanged.
 */
package com.fenbetor.library.retrofit;

/** A reply the server marked as failed; its message is the server's. */
public class WebException extends RuntimeException {
    public WebException(String message) {
        super(message);
    }
}
