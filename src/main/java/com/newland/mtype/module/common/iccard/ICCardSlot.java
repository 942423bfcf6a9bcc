/*
 * The card slots a module call can target.
 */
package com.newland.mtype.module.common.iccard;

/**
 * IC卡卡槽
 */
public enum ICCardSlot {
    IC1, IC2, SAM1, SAM2
}
