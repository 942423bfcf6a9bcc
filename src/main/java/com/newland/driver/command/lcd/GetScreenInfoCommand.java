/*
 * Reads screen information with command 15 08. The reply holds only a ScreenMode, the same type
 * that SetIndicatorCommand sends.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.ScreenMode;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 读屏幕信息。 命令:[1508]
 */
@CommandDefinition(commandCode = {0x15, 0x08}, responseClass = GetScreenInfoCommand.ScreenInfoResult.class)
public class GetScreenInfoCommand extends AbstractCommand {

    public GetScreenInfoCommand() {
    }

    public static class ScreenInfoResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Null when the reply never assigned it; no default mode is filled in.
         */
        private ScreenMode screenMode;

        public ScreenMode getScreenMode() {
            return screenMode;
        }
    }
}
