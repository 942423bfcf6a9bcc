/*
 * Draws one line on the screen with command 15 02, carrying an LcdLine that describes it. The
 * Response is empty.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.LcdLine;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 画线。 命令:[1502]
 */
@CommandDefinition(commandCode = {0x15, 0x02}, responseClass = DrawLineCommand.Response.class)
public class DrawLineCommand extends AbstractCommand {

    // Held by reference, so edits to the LcdLine after construction show up in what getLine
    // returns.
    private LcdLine line;

    public DrawLineCommand(LcdLine line) {
        this.line = line;
    }

    public LcdLine getLine() {
        return line;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
