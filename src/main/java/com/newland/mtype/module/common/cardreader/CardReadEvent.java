/*
 * One event name covers every outcome; the state is taken from the constructor used.
 */
package com.newland.mtype.module.common.cardreader;

import com.newland.mtype.event.AbstractProcessDeviceEvent;

/**
 * 读卡结束：成功（带结果）、用户取消或失败（带原因）
 */
public class CardReadEvent extends AbstractProcessDeviceEvent {
    private final CardReadResult result;

    /** 用户取消 */
    public CardReadEvent() {
        super("EVENT_CARD_READ", ProcessState.USER_CANCELED, null);
        this.result = null;
    }

    public CardReadEvent(CardReadResult result) {
        // A null result, or one whose resultCode is not 0, gives FAILED with no cause; the result
        // is still kept, so getResult can supply its message.
        super("EVENT_CARD_READ", result != null && result.isSuccess() ? ProcessState.SUCCESS : ProcessState.FAILED, null);
        this.result = result;
    }

    public CardReadEvent(Exception e) {
        super("EVENT_CARD_READ", ProcessState.FAILED, e);
        this.result = null;
    }

    public CardReadResult getResult() {
        return result;
    }
}
