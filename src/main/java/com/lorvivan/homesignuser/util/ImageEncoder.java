/*
 * Turns local image files into Base64 JPEG text and reads video durations through
 * MediaMetadataRetriever. The list overload calls the single-path encode for each picture and
 * joins only the non-empty results. A bad or missing file is therefore dropped rather than leaving
 * an empty slot.
 */
package com.lorvivan.homesignuser.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Base64;

import com.lorvivan.homesignuser.entity.PictureInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

/** Encodes pictures for upload (Base64 JPEG, joined by ",") and reads a video's length. */
public class ImageEncoder {

    public static String encode(List<PictureInfo> pictures) {
        // A null list gives an empty string, and so does a list whose pictures all fail to decode.
        if (pictures == null) return "";
        StringBuilder sb = new StringBuilder();
        for (PictureInfo p : pictures) {
            String one = encode(p == null ? null : p.getPath());
            if (one.isEmpty()) continue;
            if (sb.length() > 0) sb.append(",");
            sb.append(one);
        }
        return sb.toString();
    }

    public static String encode(String path) {
        if (path == null || path.isEmpty()) return "";
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encodes at JPEG quality 80 whatever the source format. NO_WRAP below keeps line
        // breaks out, and the Base64 alphabet has no comma, so the joined string splits back
        // cleanly on ",".
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Length of the video at url in milliseconds, 0 when it can't be read. */
    public static long getVideoDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The prefix covers https too; remote sources use the overload that takes request
            // headers, here an empty map.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is a millisecond count as text; a null url throws inside the try and
            // also ends as 0.
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Release runs on every path, and its own failure is swallowed so it can't replace
                // the returned value.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
