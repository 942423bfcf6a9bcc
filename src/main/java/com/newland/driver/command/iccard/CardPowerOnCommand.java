/*
 * Powers on the IC card in a given slot with command 13 02. It takes the same slot and card-type
 * pair as the power-off command and returns the card's ATR bytes in PowerOnResult.
 */
package com.newland.driver.command.iccard;

import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * IC卡上电。 命令:[1302]
 */
@CommandDefinition(commandCode = {0x13, 0x02}, responseClass = CardPowerOnCommand.PowerOnResult.class)
public class CardPowerOnCommand extends AbstractCommand {

    private ICCardSlot slot;
    private ICCardType cardType;

    public CardPowerOnCommand(ICCardSlot slot, ICCardType cardType) {
        this.slot = slot;
        this.cardType = cardType;
    }

    public ICCardSlot getSlot() {
        return slot;
    }

    public ICCardType getCardType() {
        return cardType;
    }

    public static class PowerOnResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * getAtr returns this array itself rather than a copy, so a caller that edits it changes
         * the stored reply; it is null when never assigned.
         */
        private byte[] atr;

        public byte[] getAtr() {
            return atr;
        }
    }
}
