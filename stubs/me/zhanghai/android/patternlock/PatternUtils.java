/* Stand-in for PatternLock 2.x (me.zhanghai.android.patternlock; the served build is on the old Support
 * Library): pattern to text; d(List) = patternToSha1String, as its callers name it. */
package me.zhanghai.android.patternlock;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

public class PatternUtils {
    private PatternUtils() {
    }

    public static byte[] patternToBytes(List<PatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            PatternView.Cell c = pattern.get(i);
            bytes[i] = (byte) (c.getRow() * 3 + c.getColumn());
        }
        return bytes;
    }

    public static String patternToString(List<PatternView.Cell> pattern) {
        return new String(patternToBytes(pattern), StandardCharsets.ISO_8859_1);
    }

    /** patternToSha1String. */
    public static String d(List<PatternView.Cell> pattern) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(patternToBytes(pattern));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
