/*
 * Describes one card-read request, code 0x11 0x03, and its answer type. The constructor captures
 * the prompt text, which reader modules to watch, which contactless card types to accept, two
 * flags and a timeout, and the getters expose them unchanged. The nested Response holds which
 * modules reported and the read result.
 */
package com.newland.device.command.cardreader;

import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.cardreader.CardReadResult;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.protocol.CommandResponse;

/**
 * 读卡（刷卡、插卡、挥卡）。 命令:[1103]
 */
@CommandDefinition(commandCode = {0x11, 0x03}, responseClass = ReadCardCommand.Response.class)
public class ReadCardCommand extends AbstractCommand {

    private String accountText;
    private ModuleType[] checkModules;
    private RFCardType[] acceptRFCardTypes;
    private boolean disableSecondGenerateAC;
    private boolean checkCardResultInClear;
    private int timeout;

    // Stores the arrays by reference, with no copy or null check, so a caller that edits an array
    // afterwards changes what the command carries.
    public ReadCardCommand(String accountText, ModuleType[] checkModules, RFCardType[] acceptRFCardTypes, boolean disableSecondGenerateAC, boolean checkCardResultInClear, int timeout) {
        this.accountText = accountText;
        this.checkModules = checkModules;
        this.acceptRFCardTypes = acceptRFCardTypes;
        this.disableSecondGenerateAC = disableSecondGenerateAC;
        this.checkCardResultInClear = checkCardResultInClear;
        this.timeout = timeout;
    }

    public String getAccountText() {
        return accountText;
    }

    public ModuleType[] getCheckModules() {
        return checkModules;
    }

    public RFCardType[] getAcceptRFCardTypes() {
        return acceptRFCardTypes;
    }

    public boolean isDisableSecondGenerateAC() {
        return disableSecondGenerateAC;
    }

    public boolean isCheckCardResultInClear() {
        return checkCardResultInClear;
    }

    public int getTimeout() {
        return timeout;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Nothing in this class assigns these fields, so their values come only from decoding the
         * device's answer.
         */
        private ModuleType[] moduleTypes;
        private CardReadResult result;

        public ModuleType[] getModuleTypes() {
            return moduleTypes;
        }

        public CardReadResult getResult() {
            return result;
        }
    }
}
