/*
 * Pairs a tag with its value bytes; the array is kept as passed, so later changes to it are sent.
 */
package com.newland.me.module.emv;

/**
 * One extra tag sent to the kernel with a transaction.
 */
public class ExtendTlv {
    private final int tag;
    private final byte[] value;

    public ExtendTlv(int tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public int getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }
}
