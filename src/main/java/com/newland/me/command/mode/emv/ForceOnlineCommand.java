/*
 * Command 0x1A 0x04 that sends a working mode with one force-online flag. The flag is sent as
 * given, whether true or false, and the Response has no fields.
 */
package com.newland.me.command.mode.emv;

import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 强制联机。 命令:[1A04]
 */
@CommandDefinition(commandCode = {0x1A, 0x04}, responseClass = ForceOnlineCommand.Response.class)
public class ForceOnlineCommand extends AbstractCommand {

    private EmvWorkingMode workingMode;
    // Stored as given; isForceOnline returns it unchanged.
    private boolean forceOnline;

    public ForceOnlineCommand(EmvWorkingMode workingMode, boolean forceOnline) {
        this.workingMode = workingMode;
        this.forceOnline = forceOnline;
    }

    public EmvWorkingMode getWorkingMode() {
        return workingMode;
    }

    public boolean isForceOnline() {
        return forceOnline;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
