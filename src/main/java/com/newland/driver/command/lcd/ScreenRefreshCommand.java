/*
 * Refreshes the device screen with command 15 0D. No data goes out or comes back, so the completed
 * exchange is the only result.
 */
package com.newland.driver.command.lcd;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 刷新屏幕。 命令:[150D]
 */
@CommandDefinition(commandCode = {0x15, 0x0D}, responseClass = ScreenRefreshCommand.Response.class)
public class ScreenRefreshCommand extends AbstractCommand {

    public ScreenRefreshCommand() {
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
