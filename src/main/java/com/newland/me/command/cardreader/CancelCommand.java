/*
 * Command 1105 takes no parameters. Its Response class declares nothing beyond the serial version,
 * so the only result is whether a reply of that class arrives.
 */
package com.newland.me.command.cardreader;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 取消读卡。 命令:[1105]
 */
@CommandDefinition(commandCode = {0x11, 0x05}, responseClass = CancelCommand.Response.class)
public class CancelCommand extends AbstractCommand {

    public CancelCommand() {
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
