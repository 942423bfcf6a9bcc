package com.newland.mtype.util;

/**
 * EMV tag numbers as bytes.
 */
public final class TagUtils {
    private TagUtils() {
    }

    /**
     * The tag's bytes, big-endian. trimmed: without leading zero bytes (0x9F02 gives 9F 02);
     * otherwise always 4 bytes.
     */
    public static byte[] toBytes(int tag, boolean trimmed) {
        byte[] all = ByteUtils.intToBytes(tag, 4, true);
        if (!trimmed) {
            return all;
        }
        int from = 0;
        while (from < 3 && all[from] == 0) {
            from++;
        }
        byte[] out = new byte[4 - from];
        System.arraycopy(all, from, out, 0, out.length);
        return out;
    }
}
