/*
 * Declares the per-field codec that CommandCodec instantiates from CommandField.codec.
 */
package com.newland.mtypex.convert;

/**
 * Turns one field's value into bytes and back.
 */
public interface FieldConverter {

    Object decode(byte[] decodeBuffer, int start, int len) throws Exception;

    byte[] encode(Object value) throws Exception;
}
