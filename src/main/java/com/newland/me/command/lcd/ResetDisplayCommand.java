/*
 * Argument-free command 0x15 0x2F that resets the display; neither it nor its Response declares
 * any fields, so the command code is all it names.
 */
package com.newland.me.command.lcd;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 复位显示。 命令:[152F]
 */
@CommandDefinition(commandCode = {0x15, 0x2F}, responseClass = ResetDisplayCommand.Response.class)
public class ResetDisplayCommand extends AbstractCommand {

    public ResetDisplayCommand() {
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
