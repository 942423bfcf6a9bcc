/*
 * Sends one APDU byte array to the card in the given slot, of the given type, as command 1315, and
 * returns the card's answer bytes in the Response.
 */
package com.newland.me.command.iccard;

import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 发送APDU。 命令:[1315]
 */
@CommandDefinition(commandCode = {0x13, 0x15}, responseClass = ApduCommand.Response.class)
public class ApduCommand extends AbstractCommand {

    private ICCardSlot slot;
    private ICCardType cardType;
    private byte[] apdu;

    public ApduCommand(ICCardSlot slot, ICCardType cardType, byte[] apdu) {
        this.slot = slot;
        this.cardType = cardType;
        // The apdu array is stored by reference, so changes the caller makes after construction
        // alter what getApdu returns.
        this.apdu = apdu;
    }

    public ICCardSlot getSlot() {
        return slot;
    }

    public ICCardType getCardType() {
        return cardType;
    }

    public byte[] getApdu() {
        return apdu;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private byte[] data;

        public byte[] getData() {
            return data;
        }
    }
}
