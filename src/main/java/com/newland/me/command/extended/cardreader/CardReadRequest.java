/*
 * Builds the request for command 1107, an extended way to open the card reader, in one of two
 * shapes set by which constructor is used. Both shapes take the prompt, module types, one-shot
 * flag and timeout. The first adds the supportEC flag, and the second adds an array of
 * SwiperReadModel. A success reply is CardReadResult, and CardReadFailure holds a CardReaderResult
 * as failure detail.
 */
package com.newland.me.command.extended.cardreader;

import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.cardreader.CardReaderResult;
import com.newland.mtype.module.common.swiper.SwiperReadModel;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 开启读卡器（扩展）。 命令:[1107]
 */
@CommandDefinition(commandCode = {0x11, 0x07}, responseClass = CardReadRequest.CardReadResult.class)
public class CardReadRequest extends AbstractCommand {

    private String pinInputPrompt;
    private ModuleType[] cardPresentedTypes;
    private boolean onlyOnce;
    private boolean supportEC;
    private int timeout;
    private SwiperReadModel[] swiperReadModels;

    // This constructor leaves swiperReadModels null, so getSwiperReadModels returns null for
    // requests built here.
    public CardReadRequest(String pinInputPrompt, ModuleType[] cardPresentedTypes, boolean onlyOnce, boolean supportEC, int timeout) {
        this.pinInputPrompt = pinInputPrompt;
        this.cardPresentedTypes = cardPresentedTypes;
        this.onlyOnce = onlyOnce;
        this.supportEC = supportEC;
        this.timeout = timeout;
    }

    // supportEC is not set here and keeps the boolean default, false, so isSupportEC returns false
    // for every request built through this constructor.
    public CardReadRequest(String pinInputPrompt, ModuleType[] cardPresentedTypes, boolean onlyOnce, SwiperReadModel[] swiperReadModels, int timeout) {
        this.pinInputPrompt = pinInputPrompt;
        this.cardPresentedTypes = cardPresentedTypes;
        this.onlyOnce = onlyOnce;
        this.swiperReadModels = swiperReadModels;
        this.timeout = timeout;
    }

    public String getPinInputPrompt() {
        return pinInputPrompt;
    }

    public ModuleType[] getCardPresentedTypes() {
        return cardPresentedTypes;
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

    public SwiperReadModel[] getSwiperReadModels() {
        return swiperReadModels;
    }

    public static class CardReadResult extends CommandResponse {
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

    // The annotation above names CardReadResult as the response class, not this one. Its
    // failureInfo reuses the CardReaderResult type.
    public static class CardReadFailure extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private CardReaderResult failureInfo;

        public CardReaderResult getFailureInfo() {
            return failureInfo;
        }
    }
}
