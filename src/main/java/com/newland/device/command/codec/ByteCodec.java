/*
 * Converts a one-byte field to and from a Java byte.
 */
package com.newland.device.command.codec;

import com.newland.mtypex.convert.FieldConverter;

/**
 * One byte.
 */
public class ByteCodec implements FieldConverter {

    @Override
    public Object decode(byte[] decodeBuffer, int start, int len) {
        // A zero-length field decodes to 0; a longer one yields only its first byte.
        return len == 0 ? (byte) 0 : decodeBuffer[start];
    }

    @Override
    public byte[] encode(Object value) {
        // Keeps only the low eight bits, so 300 encodes as 44.
        return new byte[]{((Number) value).byteValue()};
    }
}
