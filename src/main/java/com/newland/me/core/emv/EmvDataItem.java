/*
 * A fixed tag number with its value bytes, which are kept by reference. EmvRequestBase writes each
 * item as the tag, one length byte and then the value.
 */
package com.newland.me.core.emv;

/**
 * One extra tag sent to the kernel with a transaction.
 */
public class EmvDataItem {
    private final int tag;
    private final byte[] value;

    public EmvDataItem(int tag, byte[] value) {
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
