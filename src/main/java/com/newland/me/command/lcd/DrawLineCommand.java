/*
 * Sends one LineElement to be drawn with command 1525. The element is held by reference, so later
 * changes to it show through getLine, and the reply has no data.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.LineElement;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 画线。 命令:[1525]
 */
@CommandDefinition(commandCode = {0x15, 0x25}, responseClass = DrawLineCommand.Response.class)
public class DrawLineCommand extends AbstractCommand {

    private LineElement line;

    public DrawLineCommand(LineElement line) {
        this.line = line;
    }

    public LineElement getLine() {
        return line;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
