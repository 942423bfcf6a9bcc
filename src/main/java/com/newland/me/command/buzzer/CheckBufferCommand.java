/*
 * Asks with command 1D 20 whether a named prompt-sound buffer exists on the device. The reply
 * holds a single boolean.
 */
package com.newland.me.command.buzzer;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 缓冲区是否存在。 命令:[1D20]
 */
@CommandDefinition(commandCode = {0x1D, 0x20}, responseClass = CheckBufferCommand.Response.class)
public class CheckBufferCommand extends AbstractCommand {

    // The name is stored as passed, with no null or empty check.
    private String bufferName;

    public CheckBufferCommand(String bufferName) {
        this.bufferName = bufferName;
    }

    public String getBufferName() {
        return bufferName;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Defaults to false, so an unfilled reply reads as "no such buffer".
         */
        private boolean exists;

        public boolean exists() {
            return exists;
        }
    }
}
