/*
 * Command 0x15 0x32, the write side of GetSettingsCommand: it carries one LcdSettings, and its
 * Response has no fields.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.LcdSettings;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 屏幕设置。 命令:[1532]
 */
@CommandDefinition(commandCode = {0x15, 0x32}, responseClass = SetSettingsCommand.Response.class)
public class SetSettingsCommand extends AbstractCommand {

    // Held by reference and not copied, so any changes made to the object before sending are what
    // getSettings returns.
    private LcdSettings settings;

    public SetSettingsCommand(LcdSettings settings) {
        this.settings = settings;
    }

    public LcdSettings getSettings() {
        return settings;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
