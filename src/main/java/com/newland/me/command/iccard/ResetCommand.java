/*
 * Requests a reset of the IC card in one slot, of one card type, with command 1313. Both values
 * are fixed at construction, and the Response has no fields, so the reply carries no data beyond
 * its arrival.
 */
package com.newland.me.command.iccard;

import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * IC卡复位。 命令:[1313]
 */
@CommandDefinition(commandCode = {0x13, 0x13}, responseClass = ResetCommand.Response.class)
public class ResetCommand extends AbstractCommand {

    private ICCardSlot slot;
    private ICCardType cardType;

    public ResetCommand(ICCardSlot slot, ICCardType cardType) {
        this.slot = slot;
        this.cardType = cardType;
    }

    public ICCardSlot getSlot() {
        return slot;
    }

    public ICCardType getCardType() {
        return cardType;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
