/*
 * Sends one boolean flag as command 1A04 to switch forced online processing on or off. The flag is
 * fixed at construction, and the Response has no fields, so the reply only confirms receipt.
 */
package com.newland.me.command.emv;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 强制联机。 命令:[1A04]
 */
@CommandDefinition(commandCode = {0x1A, 0x04}, responseClass = ForceOnlineCommand.Response.class)
public class ForceOnlineCommand extends AbstractCommand {

    private boolean forceOnline;

    public ForceOnlineCommand(boolean forceOnline) {
        this.forceOnline = forceOnline;
    }

    public boolean isForceOnline() {
        return forceOnline;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
