package com.newland.mtype.module.common.emv;

/**
 * A set of bit flags over a few bytes. A flag's value is byteIndex * 256 + bit mask
 * (FLAG_1664 = byte 6, mask 0x80).
 */
public abstract class BitFlags {

    public static class BitFlag {
        private final int value;

        public BitFlag(int value) {
            this.value = value;
        }

        public int getByteIndex() {
            return value >> 8;
        }

        public int getMask() {
            return value & 0xFF;
        }
    }

    private final byte[] bytes;

    protected BitFlags(int byteCount) {
        this.bytes = new byte[byteCount];
    }

    protected BitFlags(int byteCount, byte[] flags) {
        this(byteCount);
        System.arraycopy(flags, 0, bytes, 0, Math.min(byteCount, flags.length));
    }

    public boolean isSet(BitFlag flag) {
        return (bytes[flag.getByteIndex()] & flag.getMask()) == flag.getMask();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
