/*
 * Two file helpers: getDirectory picks a folder under the app's own storage, and saveBitmap writes
 * a PNG into a given folder.
 */
package com.lorvivan.ehui.image.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorvivan.ehui.utils.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /** A directory of that name in the app's files (made when missing). */
    public static File getDirectory(String name) {
        Context context = AppContext.getContext();
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, and internal
        // storage is used then.
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Writes the bitmap as PNG; null when it can't be written. */
    public static File saveBitmap(Bitmap bitmap, File dir, String fileName) {
        File file = new File(dir, fileName);
        // An existing file of that name is overwritten; a failing write or close ends in the catch
        // and gives null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
