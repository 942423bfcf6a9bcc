/* Stand-in for Alibaba anet (Umeng push network library; not served here): the string check the app uses. */
package anet.channel.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
