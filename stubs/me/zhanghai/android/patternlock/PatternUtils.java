/* Stand-in for PatternLock 2.x (me.zhanghai.android.patternlock; the served build is on the old Support
 * Library): pattern to text. */
package me.zhanghai.android.patternlock;

import java.security.MessageDigest;
import java.util.List;

public class PatternUtils {
    private PatternUtils() {
    }

    private static byte[] patternToBytes(List<PatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            PatternView.Cell c = pattern.get(i);
            bytes[i] = (byte) (c.getRow() * 3 + c.getColumn());
        }
        return bytes;
    }

    public static String patternToSha1String(List<PatternView.Cell> pattern) {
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
