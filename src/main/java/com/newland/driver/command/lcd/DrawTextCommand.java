/*
 * Draws text on the screen with command 15 04, carrying an LcdText value. The Response is empty.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.LcdText;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 画文字。 命令:[1504]
 */
@CommandDefinition(commandCode = {0x15, 0x04}, responseClass = DrawTextCommand.Response.class)
public class DrawTextCommand extends AbstractCommand {

    // Stored by reference and not null-checked, so the caller's later edits to the LcdText are
    // seen through getText.
    private LcdText text;

    public DrawTextCommand(LcdText text) {
        this.text = text;
    }

    public LcdText getText() {
        return text;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
