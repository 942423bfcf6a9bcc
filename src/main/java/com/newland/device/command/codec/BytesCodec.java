/*
 * Passes a field's bytes through unconverted.
 */
package com.newland.device.command.codec;

import com.newland.mtypex.convert.FieldConverter;

import java.util.Arrays;

/**
 * Raw bytes.
 */
public class BytesCodec implements FieldConverter {

    @Override
    public Object decode(byte[] decodeBuffer, int start, int len) {
        // Returns a copy, so later changes to decodeBuffer don't reach the decoded value.
        return Arrays.copyOfRange(decodeBuffer, start, start + len);
    }

    @Override
    public byte[] encode(Object value) {
        // Hands back the caller's own array, not a copy.
        return (byte[]) value;
    }
}
