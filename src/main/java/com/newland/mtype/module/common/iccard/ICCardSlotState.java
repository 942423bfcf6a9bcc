/*
 * The slot states that getSlotStates() reports.
 */
package com.newland.mtype.module.common.iccard;

/**
 * 卡槽状态
 */
public enum ICCardSlotState {
    NO_CARD, CARD_INSERTED, CARD_POWERED
}
