/*
 * The IC card reader contract. powerOn, powerOff and transmitApdu are abstract. reset,
 * getSlotStates and getCardData throw UnsupportedOperationException unless an implementation
 * overrides them. checkSlotsState only delegates to getSlotStates, so overriding getSlotStates
 * makes both work.
 */
package com.newland.mtype.module.common.iccard;

import com.newland.mtype.DeviceModule;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * IC卡读卡器：上下电、复位、APDU、卡槽状态。模块不支持的调用抛出UnsupportedOperationException。
 */
public interface ICCardModule extends DeviceModule {

    /** 上电，返回ATR */
    byte[] powerOn(ICCardSlot slot, ICCardType cardType);

    void powerOff(ICCardSlot slot, ICCardType cardType);

    /**
     * The timeout is read in the given TimeUnit; the byte[] returned is the card's reply.
     */
    byte[] transmitApdu(ICCardSlot slot, ICCardType cardType, byte[] apdu, long timeout, TimeUnit timeUnit);

    default void reset(ICCardSlot slot, ICCardType cardType) {
        throw new UnsupportedOperationException("reset");
    }

    /**
     * Goes through getSlotStates(), so it throws the same UnsupportedOperationException when that
     * method is not overridden.
     */
    default Map<ICCardSlot, ICCardSlotState> checkSlotsState() {
        return getSlotStates();
    }

    default Map<ICCardSlot, ICCardSlotState> getSlotStates() {
        throw new UnsupportedOperationException("getSlotStates");
    }

    default byte[] getCardData(ICCardSlot slot, ICCardType cardType) {
        throw new UnsupportedOperationException("getCardData");
    }
}
