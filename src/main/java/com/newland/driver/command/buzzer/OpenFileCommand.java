/*
 * Opens a prompt-sound file on the device with command 1D 14 as a side effect of construction. The
 * object then serves as the FileHandle that reports the source it was opened with. Creating an
 * instance therefore always talks to the device; there is no separate send step.
 */
package com.newland.driver.command.buzzer;

import com.newland.mtype.module.common.buzzer.FileHandle;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.command.CommandTransport;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 打开提示音文件（构造时即发送）。 命令:[1D14]
 */
@CommandDefinition(commandCode = {0x1D, 0x14}, responseClass = OpenFileCommand.Response.class)
public class OpenFileCommand extends AbstractCommand implements FileHandle {

    public OpenFileCommand(CommandTransport transport, String source) {
        // Source is assigned before the send, so it is already set when the transport reads this
        // command during the constructor.
        this.source = source;
        transport.send(this);
    }

    // Final, so the handle always reports the source given at construction.
    private final String source;

    @Override
    public String getSource() {
        return source;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
