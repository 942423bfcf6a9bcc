/*
 * Reads data from the IC card in a slot with command 13 03. It takes the same slot and card-type
 * pair as the power commands and returns raw bytes in CardDataResult.
 */
package com.newland.driver.command.iccard;

import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 读IC卡数据。 命令:[1303]
 */
@CommandDefinition(commandCode = {0x13, 0x03}, responseClass = GetCardDataCommand.CardDataResult.class)
public class GetCardDataCommand extends AbstractCommand {

    private ICCardSlot slot;
    private ICCardType cardType;

    public GetCardDataCommand(ICCardSlot slot, ICCardType cardType) {
        this.slot = slot;
        this.cardType = cardType;
    }

    public ICCardSlot getSlot() {
        return slot;
    }

    public ICCardType getCardType() {
        return cardType;
    }

    public static class CardDataResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Handed out by reference rather than copied, and null when the reply never set it.
         */
        private byte[] data;

        public byte[] getData() {
            return data;
        }
    }
}
