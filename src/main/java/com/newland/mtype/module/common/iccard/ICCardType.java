/*
 * The card kinds passed together with a slot to the power and APDU calls.
 */
package com.newland.mtype.module.common.iccard;

/**
 * IC卡类型
 */
public enum ICCardType {
    CPUCARD, AT24CXX
}
