/*
 * Asks for power to be cut to the IC card in one slot, identified by slot and card type, with
 * command 1311. The reply class holds no fields, so success is shown only by its arrival.
 */
package com.newland.me.command.iccard;

import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * IC卡下电。 命令:[1311]
 */
@CommandDefinition(commandCode = {0x13, 0x11}, responseClass = PowerOffCommand.Response.class)
public class PowerOffCommand extends AbstractCommand {

    private ICCardSlot slot;
    private ICCardType cardType;

    // Neither argument is checked for null here; both are stored as given.
    public PowerOffCommand(ICCardSlot slot, ICCardType cardType) {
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
