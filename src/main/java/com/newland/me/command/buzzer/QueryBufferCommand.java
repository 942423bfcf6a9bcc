/*
 * Asks the device how much buffer space it has with command 1D 21. Free and total sizes come back
 * as ints in the Response.
 */
package com.newland.me.command.buzzer;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 缓冲区空间。 命令:[1D21]
 */
@CommandDefinition(commandCode = {0x1D, 0x21}, responseClass = QueryBufferCommand.Response.class)
public class QueryBufferCommand extends AbstractCommand {

    public QueryBufferCommand() {
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Both sizes are 0 when never assigned. Nothing checks that the free size stays at or
         * below the total, and no unit is stated.
         */
        private int freeSize;
        private int totalSize;

        public int getFreeSize() {
            return freeSize;
        }

        public int getTotalSize() {
            return totalSize;
        }
    }
}
