package com.newland.mtype.module.common.emv;

/** Whether a tag holds a value or other tags. */
public enum EmvTagType {
    PRIMITIVE, CONSTRUCTED
}
