/*
 * Sets the screen mode with command 15 10 from a ScreenMode value. This is the same type that
 * GetScreenInfoCommand reads back. The Response is empty.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.ScreenMode;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 屏幕模式。 命令:[1510]
 */
@CommandDefinition(commandCode = {0x15, 0x10}, responseClass = SetIndicatorCommand.Response.class)
public class SetIndicatorCommand extends AbstractCommand {

    // Stored unchanged; a null mode is not rejected here.
    private ScreenMode screenMode;

    public SetIndicatorCommand(ScreenMode screenMode) {
        this.screenMode = screenMode;
    }

    public ScreenMode getScreenMode() {
        return screenMode;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
