/*
 * Outcome passed to ExtendedCardReader's openCardReader callbacks; the same event name marks every
 * outcome.
 */
package com.newland.mtype.module.common.cardreader;

import com.newland.mtype.event.AbstractProcessDeviceEvent;

/**
 * 读卡结束：成功（带结果）、用户取消或失败（带原因）
 */
public class CardReaderReadEvent extends AbstractProcessDeviceEvent {
    private final CardReaderResult result;

    /** 用户取消 */
    public CardReaderReadEvent() {
        super("EVENT_CARD_READ", ProcessState.USER_CANCELED, null);
        this.result = null;
    }

    public CardReaderReadEvent(CardReaderResult result) {
        // Success needs a result with resultCode 0; anything else, null included, is FAILED with
        // no cause attached.
        super("EVENT_CARD_READ", result != null && result.isSuccess() ? ProcessState.SUCCESS : ProcessState.FAILED, null);
        this.result = result;
    }

    public CardReaderReadEvent(Exception e) {
        super("EVENT_CARD_READ", ProcessState.FAILED, e);
        this.result = null;
    }

    public CardReaderResult getResult() {
        return result;
    }
}
