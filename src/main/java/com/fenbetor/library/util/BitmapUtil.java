/*
 * Prepares photos for sending. getImage decodes a file at a reduced size, and compressImageQuality
 * then turns that bitmap into JPEG bytes under a size limit.
 */
package com.fenbetor.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    /** The image file, scaled down (by powers of two) to at most 1280 px on its longer side. */
    public static Bitmap getImage(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixels are held in memory while the
        // sample size is chosen.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > 1280) sample *= 2;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /** JPEG bytes of the bitmap, the quality lowered until they fit in maxKb kilobytes. */
    public static byte[] compressImageQuality(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Sizes are whole kilobytes by integer division, so 1500 bytes counts as 1. The loop stops
        // at quality 10 even when the bytes are still over maxKb.
        while (out.size() / 1024 > maxKb && quality > 10) {
            // Clears the previous attempt so that out.size() measures only the new encoding.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
