/*
 * Declares the card reader's initialize command, code 0x11 0x01, which sends no fields and expects
 * an answer with nothing beyond what CommandResponse holds.
 */
package com.newland.device.command.cardreader;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.protocol.CommandResponse;

/**
 * 读卡器初始化。 命令:[1101]
 */
@CommandDefinition(commandCode = {0x11, 0x01}, responseClass = InitializeCommand.Response.class)
public class InitializeCommand extends AbstractCommand {

    public InitializeCommand() {
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
