/*
 * Reads the screen settings with command 15 06. The request is empty, and LcdSettingsResult
 * returns the settings as a single LcdSettings object.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.LcdSettings;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 读屏幕设置。 命令:[1506]
 */
@CommandDefinition(commandCode = {0x15, 0x06}, responseClass = GetLcdSettingsCommand.LcdSettingsResult.class)
public class GetLcdSettingsCommand extends AbstractCommand {

    public GetLcdSettingsCommand() {
    }

    public static class LcdSettingsResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Null when the reply never set it, so callers must check before reading fields.
         */
        private LcdSettings settings;

        public LcdSettings getSettings() {
            return settings;
        }
    }
}
