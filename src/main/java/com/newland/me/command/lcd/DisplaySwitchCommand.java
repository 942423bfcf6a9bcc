/*
 * Turns the display on or off with command 1523, using a single boolean fixed at construction. The
 * Response carries no fields, so it only confirms the request.
 */
package com.newland.me.command.lcd;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 显示开关。 命令:[1523]
 */
@CommandDefinition(commandCode = {0x15, 0x23}, responseClass = DisplaySwitchCommand.Response.class)
public class DisplaySwitchCommand extends AbstractCommand {

    private boolean on;

    public DisplaySwitchCommand(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
