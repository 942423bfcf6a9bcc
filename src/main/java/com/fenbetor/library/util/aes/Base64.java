/*
 * Wraps java.util.Base64. Encoding gives a single line, and decoding uses the MIME decoder, which
 * skips line breaks and other characters outside the alphabet, so text wrapped in lines still
 * decodes.
 */
package com.fenbetor.library.util.aes;

/** Base64 text of bytes (standard alphabet, no line breaks), for {@link AES}. */
public class Base64 {
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
