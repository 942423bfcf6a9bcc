/*
 * Command 0x1A 0x05 that loads a public key, held as EmvTransactionData, for the given working
 * mode; the Response has no fields.
 */
package com.newland.me.command.mode.emv;

import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 加载公钥。 命令:[1A05]
 */
@CommandDefinition(commandCode = {0x1A, 0x05}, responseClass = LoadCapkCommand.Response.class)
public class LoadCapkCommand extends AbstractCommand {

    private EmvWorkingMode workingMode;
    // capk is held by reference and not checked, so getCapk returns the same object the caller
    // passed in.
    private EmvTransactionData capk;

    public LoadCapkCommand(EmvWorkingMode workingMode, EmvTransactionData capk) {
        this.workingMode = workingMode;
        this.capk = capk;
    }

    public EmvWorkingMode getWorkingMode() {
        return workingMode;
    }

    public EmvTransactionData getCapk() {
        return capk;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
