package com.newland.mtype.module.common.emv;

/** The class bits of a tag's first byte. */
public enum EmvTagClass {
    UNIVERSAL, APPLICATION, CONTEXT_SPECIFIC, PRIVATE
}
