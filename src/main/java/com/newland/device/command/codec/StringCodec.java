/*
 * Converts text fields to and from GBK bytes.
 */
package com.newland.device.command.codec;

import com.newland.mtypex.convert.FieldConverter;

import java.nio.charset.Charset;

/**
 * Text in GBK, the terminal's character set.
 */
public class StringCodec implements FieldConverter {
    /**
     * Looked up once, when the class loads, rather than on every call.
     */
    private static final Charset GBK = Charset.forName("GBK");

    @Override
    public Object decode(byte[] decodeBuffer, int start, int len) {
        return new String(decodeBuffer, start, len, GBK);
    }

    @Override
    public byte[] encode(Object value) {
        // Encodes any object through its toString, so a non-string value is sent as its text form.
        return value.toString().getBytes(GBK);
    }
}
