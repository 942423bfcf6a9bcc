/*
 * Argument-free command under code 0x15 0x29; the annotation names the nested Response as the type
 * of its reply, which holds one ScreenInfo.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.ScreenInfo;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 屏幕信息。 命令:[1529]
 */
@CommandDefinition(commandCode = {0x15, 0x29}, responseClass = GetScreenInfoCommand.Response.class)
public class GetScreenInfoCommand extends AbstractCommand {

    public GetScreenInfoCommand() {
    }

    // getScreenInfo returns the field unchanged, so it is null until the field is filled.
    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private ScreenInfo screenInfo;

        public ScreenInfo getScreenInfo() {
            return screenInfo;
        }
    }
}
