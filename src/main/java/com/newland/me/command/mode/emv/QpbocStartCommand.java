/*
 * Command 0x1A 0x06 that starts a qPBOC transaction with a working mode and EmvTransactionParams.
 * Its reply type, EmvApduQPbocResponse, turns the device's TLV bytes into a new EmvData on each
 * call.
 */
package com.newland.me.command.mode.emv;

import com.newland.me.emv.EmvTransactionParams;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 开始qPBOC交易。 命令:[1A06]
 */
@CommandDefinition(commandCode = {0x1A, 0x06}, responseClass = QpbocStartCommand.EmvApduQPbocResponse.class)
public class QpbocStartCommand extends AbstractCommand {

    private EmvWorkingMode workingMode;
    private EmvTransactionParams params;

    public QpbocStartCommand(EmvWorkingMode workingMode, EmvTransactionParams params) {
        this.workingMode = workingMode;
        this.params = params;
    }

    public EmvWorkingMode getWorkingMode() {
        return workingMode;
    }

    public EmvTransactionParams getParams() {
        return params;
    }

    public static class EmvApduQPbocResponse extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private byte[] tlv;

        /** The transaction's data as the device gave it. */
        public EmvData getEmvData() {
            // A new EmvData is built on every call, so two calls give two separate objects and
            // changes to one do not show in the other. With no tlv, the result is empty.
            EmvData data = new EmvData();
            if (tlv != null) {
                data.decode(tlv);
            }
            return data;
        }

    }
}
