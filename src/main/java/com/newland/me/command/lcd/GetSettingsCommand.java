/*
 * Argument-free read of the LcdSettings under code 0x15 0x2A; SetSettingsCommand sends the same
 * type back under code 0x15 0x32.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.LcdSettings;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 屏幕设置。 命令:[152A]
 */
@CommandDefinition(commandCode = {0x15, 0x2A}, responseClass = GetSettingsCommand.Response.class)
public class GetSettingsCommand extends AbstractCommand {

    public GetSettingsCommand() {
    }

    // The reply's settings field is returned as is, and it is null if it was never filled.
    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private LcdSettings settings;

        public LcdSettings getSettings() {
            return settings;
        }
    }
}
