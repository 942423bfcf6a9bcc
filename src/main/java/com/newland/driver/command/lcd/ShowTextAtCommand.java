/*
 * Shows a string on a chosen screen line with command 15 11. The Response carries no data.
 */
package com.newland.driver.command.lcd;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 在指定行显示文字。 命令:[1511]
 */
@CommandDefinition(commandCode = {0x15, 0x11}, responseClass = ShowTextAtCommand.Response.class)
public class ShowTextAtCommand extends AbstractCommand {

    private String text;
    // Not range-checked, so negative or out-of-screen line numbers are stored and returned as
    // given.
    private int line;

    public ShowTextAtCommand(String text, int line) {
        this.text = text;
        this.line = line;
    }

    public String getText() {
        return text;
    }

    public int getLine() {
        return line;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
