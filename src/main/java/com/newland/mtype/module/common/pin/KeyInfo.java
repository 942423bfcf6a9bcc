package com.newland.mtype.module.common.pin;

/**
 * 密钥：索引，及可选的密钥数据
 */
public class KeyInfo {
    private int keyIndex;
    private byte[] keyData;

    public KeyInfo(int keyIndex, byte[] keyData) {
        this.keyIndex = keyIndex;
        this.keyData = keyData;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public KeyInfo(int keyIndex) {
        this(keyIndex, null);
    }

    public boolean hasKeyData() {
        return keyData != null && keyData.length > 0;
    }

}
