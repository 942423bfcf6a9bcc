/*
 * Command 0x1A 0x03 that sends a working mode with EmvCardInfo options. Its Response hands back
 * the device's TLV bytes by decoding them into an EmvData that the caller supplies, so several
 * replies can add to the same EmvData.
 */
package com.newland.me.command.mode.emv;

import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 读卡片数据。 命令:[1A03]
 */
@CommandDefinition(commandCode = {0x1A, 0x03}, responseClass = CardDataCommand.Response.class)
public class CardDataCommand extends AbstractCommand {

    private EmvWorkingMode workingMode;
    private EmvCardInfo cardInfo;

    public CardDataCommand(EmvWorkingMode workingMode, EmvCardInfo cardInfo) {
        this.workingMode = workingMode;
        this.cardInfo = cardInfo;
    }

    public EmvWorkingMode getWorkingMode() {
        return workingMode;
    }

    public EmvCardInfo getCardInfo() {
        return cardInfo;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private byte[] tlv;

        /** The device's TLV answer put into emvData (and emvData returned). */
        public EmvData mergeInto(EmvData emvData) {
            // With no tlv, the given emvData is returned unchanged. emvData must not be null,
            // because decode is called on it whenever tlv is present.
            if (tlv != null) {
                emvData.decode(tlv);
            }
            return emvData;
        }

    }
}
