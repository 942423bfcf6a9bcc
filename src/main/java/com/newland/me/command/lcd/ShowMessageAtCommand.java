/*
 * Command 0x15 0x33 that shows text at a horizontal offset; ShowMessageCommand does the same
 * without the offset.
 */
package com.newland.me.command.lcd;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 在指定位置显示文字。 命令:[1533]
 */
@CommandDefinition(commandCode = {0x15, 0x33}, responseClass = ShowMessageAtCommand.Response.class)
public class ShowMessageAtCommand extends AbstractCommand {

    private String text;
    // offsetX is taken as given, with no check of its sign or of any screen width.
    private int offsetX;

    public ShowMessageAtCommand(String text, int offsetX) {
        this.text = text;
        this.offsetX = offsetX;
    }

    public String getText() {
        return text;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
