/*
 * Sends one TextElement to be drawn with command 1526. The element is held by reference, so later
 * changes to it show through getText, and the reply has no data.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.TextElement;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 画文字。 命令:[1526]
 */
@CommandDefinition(commandCode = {0x15, 0x26}, responseClass = DrawTextCommand.Response.class)
public class DrawTextCommand extends AbstractCommand {

    private TextElement text;

    public DrawTextCommand(TextElement text) {
        this.text = text;
    }

    public TextElement getText() {
        return text;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
