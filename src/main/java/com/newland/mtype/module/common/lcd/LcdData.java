/*
 * Wraps raw screen bytes for the writeData calls; the array is held by reference.
 */
package com.newland.mtype.module.common.lcd;

/**
 * 写入屏幕的原始数据
 */
public class LcdData {
    private byte[] data;

    public LcdData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
