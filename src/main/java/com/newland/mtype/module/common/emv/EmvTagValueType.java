package com.newland.mtype.module.common.emv;

/** How a tag's value is written. */
public enum EmvTagValueType {
    BINARY, NUMERIC, TEXT
}
