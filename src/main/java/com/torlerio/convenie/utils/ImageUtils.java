/*
 * Reads an image file whole into memory and returns its bytes as Base64 on one line, because
 * NO_WRAP adds no line breaks.
 */
package com.torlerio.convenie.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

public class ImageUtils {
    /** The image file as Base64 text; "" when it can't be read. */
    public static String encodeImage(String path) {
        if (path == null) return "";
        try (InputStream in = new FileInputStream(new File(path))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads 8 KB at a time until read returns -1 at end of file; with a non-empty buffer,
            // read never returns 0.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
