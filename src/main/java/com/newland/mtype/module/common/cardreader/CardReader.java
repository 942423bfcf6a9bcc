/*
 * Card reader contract for several module generations: every method has a default that throws
 * UnsupportedOperationException named after itself, so a module overrides only its own group and
 * any other call fails at once. The openCardReader pair returns its result directly or through a
 * CardReaderOpenEvent callback; readCard and readCardAsync do the same with CardReadResult and
 * CardReadEvent.
 */
package com.newland.mtype.module.common.cardreader;

import com.newland.mtype.DeviceModule;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.module.common.rfcard.RFCardType;

import java.util.concurrent.TimeUnit;

/**
 * 读卡器：刷卡、插卡、挥卡。ME系列模块实现openCardReader一组，旧设备模块实现readCard一组；
 * 模块不支持的调用抛出UnsupportedOperationException。
 */
public interface CardReader extends DeviceModule {

    /** 开启读卡器并等待读卡结果；超时或取消返回null */
    default CardReaderResult openCardReader(String pinInputPrompt, ModuleType[] cardPresentedTypes, RFCardType[] rfCardType,
                                            boolean onlyOnce, boolean supportEC, long timeout, TimeUnit timeunit) {
        // A caller must handle a null return as well as the exception thrown when the module lacks
        // this call.
        throw new UnsupportedOperationException("openCardReader");
    }

    /** 开启读卡器，结果经回调返回 */
    default void openCardReader(String pinInputPrompt, ModuleType[] cardPresentedTypes, RFCardType[] rfCardType,
                                boolean onlyOnce, boolean supportEC, long timeout, TimeUnit timeunit,
                                ResultCallback<CardReaderOpenEvent> callback) {
        // Takes the same arguments as the blocking form plus the callback; the two overloads
        // differ only in that last parameter.
        throw new UnsupportedOperationException("openCardReader");
    }

    /** 取消读卡（通知设备） */
    default void cancelCardRead() {
        throw new UnsupportedOperationException("cancelCardRead");
    }

    /** 中断正在等待的读卡 */
    default void interruptCardRead() {
        throw new UnsupportedOperationException("interruptCardRead");
    }

    /** 上次读卡时读到卡的模块 */
    default ModuleType[] getModuleTypes() {
        throw new UnsupportedOperationException("getModuleTypes");
    }

    default ModuleType[] getSupportedModuleTypes() {
        throw new UnsupportedOperationException("getSupportedModuleTypes");
    }

    /**
     * Blocking read of the older group; readCardAsync takes the same arguments plus a callback
     * that receives a CardReadEvent.
     */
    default CardReadResult readCard(String accountText, ModuleType[] checkModule, RFCardType[] acceptRFCardTypes,
                                    boolean disableSecondGenerateAC, boolean checkCardResultInClear, long timeout,
                                    TimeUnit timeoutUnit) {
        throw new UnsupportedOperationException("readCard");
    }

    default void readCardAsync(String accountText, ModuleType[] checkModule, RFCardType[] acceptRFCardTypes,
                               boolean disableSecondGenerateAC, boolean checkCardResultInClear, long timeout,
                               TimeUnit timeoutUnit, ResultCallback<CardReadEvent> callback) {
        throw new UnsupportedOperationException("readCardAsync");
    }

    /**
     * initialize, cancelRead, getSupportedTypes and getRequiredModules also throw by default; a
     * module must override each one it answers.
     */
    default void initialize() {
        throw new UnsupportedOperationException("initialize");
    }

    default void cancelRead() {
        throw new UnsupportedOperationException("cancelRead");
    }

    default ModuleType[] getSupportedTypes() {
        throw new UnsupportedOperationException("getSupportedTypes");
    }

    default ModuleType[] getRequiredModules() {
        throw new UnsupportedOperationException("getRequiredModules");
    }
}
