package com.newland.mtype.module.common.rfcard;

/**
 * 非接卡类型
 */
public enum RFCardType {
    ACARD, BCARD, M1CARD
}
