/*
 * Shows a string on the screen with command 15 12, with no line position. The reply is empty.
 */
package com.newland.driver.command.lcd;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 显示文字。 命令:[1512]
 */
@CommandDefinition(commandCode = {0x15, 0x12}, responseClass = ShowTextCommand.Response.class)
public class ShowTextCommand extends AbstractCommand {

    // Stored as passed; null and empty strings are not rejected here.
    private String text;

    public ShowTextCommand(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
