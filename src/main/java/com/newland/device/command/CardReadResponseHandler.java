/*
 * Turns the raw answer body of a card-read command into a typed response object, taking the type
 * from the command's declared response class.
 */
package com.newland.device.command;

import com.newland.mtype.DeviceRTException;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.DeviceCommand;
import com.newland.mtypex.protocol.CommandCodec;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseHandler;

/**
 * Reads the answer to a card read (command 1102): the fields of the command's answer class.
 */
public class CardReadResponseHandler implements ResponseHandler {

    @Override
    public CommandResponse handle(DeviceCommand command, byte[] body) throws Exception {
        // A null or empty body fails with device error -102 before any decoding is tried.
        if (body == null || body.length == 0) {
            throw new DeviceRTException(-102, "card read answered nothing");
        }
        // The cast requires an AbstractCommand; any other DeviceCommand fails here with a
        // ClassCastException.
        Class<?> type = ((AbstractCommand) command).getResponseClass();
        return (CommandResponse) CommandCodec.decode(type, body);
    }
}
