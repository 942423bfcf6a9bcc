/*
 * Bundles the settings for command 1106, which opens the reader for swiped, inserted and
 * contactless cards, and receives a result naming which modules saw a card. The constructor sets
 * all six values at once and there are no setters, so a request is fixed once it is built. The
 * nested RfCardReadResult pairs an array of module types with one CardReaderResult.
 */
package com.newland.me.command.cardreader;

import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.cardreader.CardReaderResult;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 开启读卡器（刷卡、插卡、挥卡）。 命令:[1106]
 */
@CommandDefinition(commandCode = {0x11, 0x06}, responseClass = RfCardReadRequest.RfCardReadResult.class)
public class RfCardReadRequest extends AbstractCommand {

    private String pinInputPrompt;
    // Both arrays are stored by reference, not copied, so changes the caller makes after
    // construction show through the getters.
    private ModuleType[] cardPresentedTypes;
    private RFCardType[] rfCardTypes;
    private boolean onlyOnce;
    private boolean supportEC;
    // The timeout is kept as a plain int; no unit or range is checked here.
    private int timeout;

    public RfCardReadRequest(String pinInputPrompt, ModuleType[] cardPresentedTypes, RFCardType[] rfCardTypes, boolean onlyOnce, boolean supportEC, int timeout) {
        this.pinInputPrompt = pinInputPrompt;
        this.cardPresentedTypes = cardPresentedTypes;
        this.rfCardTypes = rfCardTypes;
        this.onlyOnce = onlyOnce;
        this.supportEC = supportEC;
        this.timeout = timeout;
    }

    public String getPinInputPrompt() {
        return pinInputPrompt;
    }

    public ModuleType[] getCardPresentedTypes() {
        return cardPresentedTypes;
    }

    public RFCardType[] getRfCardTypes() {
        return rfCardTypes;
    }

    public boolean isOnlyOnce() {
        return onlyOnce;
    }

    public boolean isSupportEC() {
        return supportEC;
    }

    public int getTimeout() {
        return timeout;
    }

    public static class RfCardReadResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private ModuleType[] moduleTypes;
        private CardReaderResult result;

        public ModuleType[] getModuleTypes() {
            return moduleTypes;
        }

        public CardReaderResult getResult() {
            return result;
        }
    }
}
