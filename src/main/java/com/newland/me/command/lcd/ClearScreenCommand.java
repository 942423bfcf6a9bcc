/*
 * Clears the screen with the parameterless command 1521. The Response declares no fields, so a
 * reply of that class is the only result.
 */
package com.newland.me.command.lcd;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 清屏。 命令:[1521]
 */
@CommandDefinition(commandCode = {0x15, 0x21}, responseClass = ClearScreenCommand.Response.class)
public class ClearScreenCommand extends AbstractCommand {

    public ClearScreenCommand() {
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
