/*
 * Carries a text payload and the name of the buffer it goes to as command 1D22. The constructor
 * fixes both values, and the getters return them unchanged. The nested Response declares no
 * fields, so success shows only as a reply of that class arriving.
 */
package com.newland.me.command.buzzer;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 写缓冲区。 命令:[1D22]
 */
@CommandDefinition(commandCode = {0x1D, 0x22}, responseClass = WriteBufferCommand.Response.class)
public class WriteBufferCommand extends AbstractCommand {

    private String content;
    private String bufferName;

    public WriteBufferCommand(String content, String bufferName) {
        this.content = content;
        this.bufferName = bufferName;
    }

    public String getContent() {
        return content;
    }

    public String getBufferName() {
        return bufferName;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
