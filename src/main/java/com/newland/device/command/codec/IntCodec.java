/*
 * Converts an integer field to and from big-endian bytes.
 */
package com.newland.device.command.codec;

import com.newland.mtypex.convert.FieldConverter;

/**
 * An unsigned int, big-endian, in as few bytes as it needs (a fixed-length field pads it).
 */
public class IntCodec implements FieldConverter {

    @Override
    public Object decode(byte[] decodeBuffer, int start, int len) {
        int value = 0;
        for (int i = 0; i < len; i++) {
            // Each byte shifts the running total left eight bits, so {0x01, 0x02} decodes to 258.
            value = (value << 8) | (decodeBuffer[start + i] & 0xFF);
        }
        return value;
    }

    @Override
    public byte[] encode(Object value) {
        int v = ((Number) value).intValue();
        // Picks one, two or four bytes, never three: 0x34 gives {0x34}, 0x1234 gives {0x12, 0x34},
        // and 0x12345 gives {0x00, 0x01, 0x23, 0x45}. Negative values always take four bytes.
        if ((v & 0xFFFFFF00) == 0) {
            return new byte[]{(byte) v};
        }
        if ((v & 0xFFFF0000) == 0) {
            return new byte[]{(byte) (v >> 8), (byte) v};
        }
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }
}
