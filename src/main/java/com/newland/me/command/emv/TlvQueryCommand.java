/*
 * Wraps a TlvRequest for command 1A08 and merges the TLV bytes of the reply into an EmvData that
 * the caller passes in.
 */
package com.newland.me.command.emv;

import com.newland.me.emv.TlvRequest;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 按请求查询TLV。 命令:[1A08]
 */
@CommandDefinition(commandCode = {0x1A, 0x08}, responseClass = TlvQueryCommand.Response.class)
public class TlvQueryCommand extends AbstractCommand {

    private TlvRequest request;

    public TlvQueryCommand(TlvRequest request) {
        this.request = request;
    }

    public TlvRequest getRequest() {
        return request;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private byte[] tlv;

        /** The device's TLV answer put into emvData (and emvData returned). */
        public EmvData mergeInto(EmvData emvData) {
            // When tlv is null, decode is skipped and emvData is returned unchanged. When tlv is
            // present, a null emvData would fail at decode, so a real object must be passed.
            if (tlv != null) {
                emvData.decode(tlv);
            }
            return emvData;
        }

    }
}
