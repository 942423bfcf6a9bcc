/*
 * Outcome of readCardExtendedAsync and readCardWithSwiperModelsAsync, carrying a CardReadResult
 * under one event name.
 */
package com.newland.mtype.module.common.cardreader;

import com.newland.mtype.event.AbstractProcessDeviceEvent;

/**
 * 读卡结束：成功（带结果）、用户取消或失败（带原因）
 */
public class ExtendedCardReadEvent extends AbstractProcessDeviceEvent {
    private final CardReadResult result;

    /** 用户取消 */
    public ExtendedCardReadEvent() {
        super("EVENT_CARD_READ", ProcessState.USER_CANCELED, null);
        this.result = null;
    }

    public ExtendedCardReadEvent(CardReadResult result) {
        // Only a non-null result with resultCode 0 gives SUCCESS; otherwise the state is FAILED
        // with no cause, and the result is kept.
        super("EVENT_CARD_READ", result != null && result.isSuccess() ? ProcessState.SUCCESS : ProcessState.FAILED, null);
        this.result = result;
    }

    public ExtendedCardReadEvent(Exception e) {
        super("EVENT_CARD_READ", ProcessState.FAILED, e);
        this.result = null;
    }

    public CardReadResult getResult() {
        return result;
    }
}
