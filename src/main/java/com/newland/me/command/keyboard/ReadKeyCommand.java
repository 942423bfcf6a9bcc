/*
 * Waits for one key press with command 1411, for up to timeoutMillis, and returns the key as an
 * int code in the Response.
 */
package com.newland.me.command.keyboard;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 读一个按键。 命令:[1411]
 */
@CommandDefinition(commandCode = {0x14, 0x11}, responseClass = ReadKeyCommand.Response.class)
public class ReadKeyCommand extends AbstractCommand {

    private int timeoutMillis;

    public ReadKeyCommand(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * keyCode is a raw int; mapping it to a key is left to the caller.
         */
        private int keyCode;

        public int getKeyCode() {
            return keyCode;
        }
    }
}
