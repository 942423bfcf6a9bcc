/*
 * Command 0x15 0x34 that shows text with no position given; the text is stored unchecked and the
 * Response has no fields.
 */
package com.newland.me.command.lcd;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 显示文字。 命令:[1534]
 */
@CommandDefinition(commandCode = {0x15, 0x34}, responseClass = ShowMessageCommand.Response.class)
public class ShowMessageCommand extends AbstractCommand {

    private String text;

    public ShowMessageCommand(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
