/*
 * Sends EmvTransactionParams as command 1A09 and turns the TLV bytes of the reply into EmvData.
 */
package com.newland.me.command.emv;

import com.newland.me.emv.EmvTransactionParams;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * qPBOC交易（旧设备）。 命令:[1A09]
 */
@CommandDefinition(commandCode = {0x1A, 0x09}, responseClass = QpbocCommand.Response.class)
public class QpbocCommand extends AbstractCommand {

    private EmvTransactionParams params;

    public QpbocCommand(EmvTransactionParams params) {
        this.params = params;
    }

    public EmvTransactionParams getParams() {
        return params;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private byte[] tlv;

        /** The transaction's data as the device gave it. */
        public EmvData getEmvData() {
            // Each call builds a new EmvData, so callers get separate objects. When tlv is null
            // the result is an empty EmvData rather than null, and repeated calls decode the same
            // bytes again.
            EmvData data = new EmvData();
            if (tlv != null) {
                data.decode(tlv);
            }
            return data;
        }

    }
}
