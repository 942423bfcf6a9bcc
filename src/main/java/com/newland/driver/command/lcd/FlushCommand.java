/*
 * Sets how the screen is flushed with command 15 05 from a FlushType value. The reply carries
 * nothing.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.FlushType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 刷新方式。 命令:[1505]
 */
@CommandDefinition(commandCode = {0x15, 0x05}, responseClass = FlushCommand.Response.class)
public class FlushCommand extends AbstractCommand {

    // Stored as given; a null flush type is not rejected here.
    private FlushType flushType;

    public FlushCommand(FlushType flushType) {
        this.flushType = flushType;
    }

    public FlushType getFlushType() {
        return flushType;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
