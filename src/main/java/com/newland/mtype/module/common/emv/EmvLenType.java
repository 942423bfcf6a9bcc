package com.newland.mtype.module.common.emv;

/** Whether a tag's value has a fixed length. */
public enum EmvLenType {
    FIXED, VARIABLE
}
