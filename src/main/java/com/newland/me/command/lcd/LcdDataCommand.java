/*
 * Command 0x15 0x2C that sends LcdData together with a mode byte; its Response declares no fields.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.LcdData;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 写屏幕数据（0/1/2三种模式）。 命令:[152C]
 */
@CommandDefinition(commandCode = {0x15, 0x2C}, responseClass = LcdDataCommand.Response.class)
public class LcdDataCommand extends AbstractCommand {

    private LcdData data;
    // mode is stored as given, with no range check against the modes 0, 1 and 2 that the class
    // comment lists.
    private byte mode;

    public LcdDataCommand(LcdData data, byte mode) {
        this.data = data;
        this.mode = mode;
    }

    public LcdData getData() {
        return data;
    }

    public byte getMode() {
        return mode;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
