/*
 * Adds a ResponseHandler getter to AbstractCommand; the handler receives the command and the
 * answer body.
 */
package com.newland.mtypex.command;

import com.newland.mtypex.protocol.ResponseHandler;

/**
 * A command whose answer is read by its own handler instead of the default field decoding.
 */
public abstract class AbstractHandledCommand extends AbstractCommand {

    public abstract ResponseHandler getResponseHandler();
}
