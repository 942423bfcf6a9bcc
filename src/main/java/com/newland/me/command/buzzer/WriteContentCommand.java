/*
 * Holds one text payload for command 1D23, which, unlike the 1D22 command, names no buffer. The
 * value is set once in the constructor and read back through getContent, and the reply class adds
 * no fields.
 */
package com.newland.me.command.buzzer;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 写主缓冲区。 命令:[1D23]
 */
@CommandDefinition(commandCode = {0x1D, 0x23}, responseClass = WriteContentCommand.Response.class)
public class WriteContentCommand extends AbstractCommand {

    private String content;

    public WriteContentCommand(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
