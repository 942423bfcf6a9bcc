/*
 * Describes an extended card-read request, code 0x11 0x04, with its normal and error answer types.
 * Each constructor fills a different subset of the request. One sets the clear-result flag and
 * leaves the swiper read models null; the other sets the read models and leaves that flag false.
 * The getters return the stored values unchanged.
 */
package com.newland.device.command.extension.cardreader;

import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.cardreader.CardReadResult;
import com.newland.mtype.module.common.swiper.SwiperReadModel;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.protocol.CommandResponse;

/**
 * 扩展读卡（可指定磁条卡读取模式）。 命令:[1104]
 */
@CommandDefinition(commandCode = {0x11, 0x04}, responseClass = ExtendedReadCardCommand.Response.class)
public class ExtendedReadCardCommand extends AbstractCommand {

    private String accountText;
    private ModuleType[] checkModules;
    private boolean disableSecondGenerateAC;
    private boolean checkCardResultInClear;
    private int timeout;
    // Set only by the second constructor; it stays null when the first one is used.
    private SwiperReadModel[] swiperReadModels;

    // Leaves swiperReadModels null; unlike ReadCardCommand, this command takes no list of accepted
    // contactless card types.
    public ExtendedReadCardCommand(String accountText, ModuleType[] checkModules, boolean disableSecondGenerateAC, boolean checkCardResultInClear, int timeout) {
        this.accountText = accountText;
        this.checkModules = checkModules;
        this.disableSecondGenerateAC = disableSecondGenerateAC;
        this.checkCardResultInClear = checkCardResultInClear;
        this.timeout = timeout;
    }

    // Leaves checkCardResultInClear at its default of false.
    public ExtendedReadCardCommand(String accountText, ModuleType[] checkModules, boolean disableSecondGenerateAC, SwiperReadModel[] swiperReadModels, int timeout) {
        this.accountText = accountText;
        this.checkModules = checkModules;
        this.disableSecondGenerateAC = disableSecondGenerateAC;
        this.swiperReadModels = swiperReadModels;
        this.timeout = timeout;
    }

    public String getAccountText() {
        return accountText;
    }

    public ModuleType[] getCheckModules() {
        return checkModules;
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

    public SwiperReadModel[] getSwiperReadModels() {
        return swiperReadModels;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private ModuleType[] moduleTypes;
        private CardReadResult result;

        public ModuleType[] getModuleTypes() {
            return moduleTypes;
        }

        public CardReadResult getResult() {
            return result;
        }
    }

    // Carries only the read result, without the module list that Response has; nothing in this
    // class assigns it.
    public static class ErrorResponse extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private CardReadResult result;

        public CardReadResult getResult() {
            return result;
        }
    }
}
