/*
 * Converts between streams, byte arrays and strings, reading the whole input into memory in
 * 4096-byte chunks. Text uses ISO-8859-1 unless a charset is given. That charset maps each byte to
 * exactly one char and back, so stringToStream undoes readString for any bytes. None of these
 * methods close the streams they read.
 */
package com.torlerio.convenie.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    static final int BUFFER_SIZE = 4096;
    public static String readString(InputStream sm) throws Exception{
        ByteArrayOutputStream bm = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        while((count = sm.read(data,0,BUFFER_SIZE)) != -1)
            bm.write(data, 0, count);
        // With ISO-8859-1, the UTF-8 bytes 0xC3 0xA9 come out as two chars rather than one é.
        return new String(bm.toByteArray(),"ISO-8859-1"); // change it if it needed
    }
    public static String readString(InputStream sm, String charset) throws Exception{
        ByteArrayOutputStream bm = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        while((count = sm.read(data,0,BUFFER_SIZE)) != -1)
            bm.write(data, 0, count);
        // A null or empty charset falls back to ISO-8859-1. An unknown name throws
        // UnsupportedEncodingException.
        return new String(bm.toByteArray(), charset == null || charset.isEmpty() ? "ISO-8859-1" : charset);
    }

    public static InputStream stringToStream(String data) throws Exception{
        // Chars above U+00FF cannot be encoded in ISO-8859-1 and become '?' bytes.
        byte[] bytes = data.getBytes("ISO-8859-1");
        ByteArrayInputStream sm = new ByteArrayInputStream(bytes);
        return sm;
    }
    public static byte[] readBytes(InputStream sm) throws IOException {
        ByteArrayOutputStream bm = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        while ((count = sm.read(data, 0, BUFFER_SIZE)) != -1)
            bm.write(data, 0, count);
        byte[] bytes = bm.toByteArray();
        return bytes;
    }
    public static InputStream bytesToStream(byte[] bytes) throws Exception{
        ByteArrayInputStream sm = new ByteArrayInputStream(bytes);
        return sm;
    }
    /**
     * This decodes with ISO-8859-1, so it keeps every byte but does not interpret UTF-8 text.
     */
    public static String bytesToString(byte[] bytes) throws Exception {
        return readString(bytesToStream(bytes));
    }
}
