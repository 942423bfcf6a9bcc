/*
 * Switches the screen backlight with command 15 0E from a single flag. The Response is empty.
 */
package com.newland.driver.command.lcd;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 背光开关。 命令:[150E]
 */
@CommandDefinition(commandCode = {0x15, 0x0E}, responseClass = SetBacklightCommand.Response.class)
public class SetBacklightCommand extends AbstractCommand {

    // True asks for the backlight on, false for off; there is no third state.
    private boolean on;

    public SetBacklightCommand(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
