package com.newland.mtype.module.common.pin;

/**
 * 密钥类型
 */
public enum PinKey {
    PIN_KEY, MAC_KEY, DATA_KEY
}
