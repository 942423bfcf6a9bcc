/*
 * Adds callback-based reads on top of CardReader, each defaulting to UnsupportedOperationException
 * like the parent's methods. The two openCardReader overloads drop the RF card types and report
 * through CardReaderReadEvent; the two read calls report through ExtendedCardReadEvent.
 */
package com.newland.mtype.module.common.cardreader;

import com.newland.mtype.ModuleType;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.module.common.swiper.SwiperReadModel;

import java.util.concurrent.TimeUnit;

/**
 * 扩展读卡器：读卡失败时带回失败信息，可指定磁条卡读取内容。
 */
public interface ExtendedCardReader extends CardReader {

    /**
     * Not an override: its parameter list differs from CardReader's openCardReader, so both stay
     * available, and a module must override the one it implements.
     */
    default void openCardReader(String pinInputPrompt, ModuleType[] cardPresentedTypes, boolean onlyOnce,
                                boolean supportEC, long timeout, TimeUnit timeunit,
                                ResultCallback<CardReaderReadEvent> callback) {
        throw new UnsupportedOperationException("openCardReader");
    }

    /**
     * Differs from the overload above only in taking SwiperReadModel values where that one takes
     * the supportEC flag.
     */
    default void openCardReader(String pinInputPrompt, ModuleType[] cardPresentedTypes, boolean onlyOnce,
                                SwiperReadModel[] swiperReadModel, long timeout, TimeUnit timeunit,
                                ResultCallback<CardReaderReadEvent> callback) {
        throw new UnsupportedOperationException("openCardReader");
    }

    default void readCardExtendedAsync(String accountText, ModuleType[] checkModule, boolean disableSecondGenerateAC,
                                       boolean checkCardResultInClear, long timeout, TimeUnit timeoutUnit,
                                       ResultCallback<ExtendedCardReadEvent> callback) {
        throw new UnsupportedOperationException("readCardExtendedAsync");
    }

    /**
     * Same as readCardExtendedAsync, but with SwiperReadModel values in place of
     * checkCardResultInClear.
     */
    default void readCardWithSwiperModelsAsync(String accountText, ModuleType[] checkModule,
                                               boolean disableSecondGenerateAC, SwiperReadModel[] swiperReadModels,
                                               long timeout, TimeUnit timeoutUnit,
                                               ResultCallback<ExtendedCardReadEvent> callback) {
        throw new UnsupportedOperationException("readCardWithSwiperModelsAsync");
    }
}
