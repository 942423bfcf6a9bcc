/*
 * Appends each parameter to the address as key=value, in the map's iteration order.
 */
package com.fenbetor.library.util.aes;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** Puts the parameters (URL-encoded) on the query of an address. */
public class EncodeUtil {
    public static String encodeParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        // An address that already has a query continues it with &, and one without starts it with
        // ?.
        boolean hasQuery = sb.indexOf("?") >= 0;
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(hasQuery ? '&' : '?');
            hasQuery = true;
            try {
                // Only values are encoded; keys are appended as they are. A null value gives
                // "key=", and spaces become "+", so "a b" becomes "a+b".
                sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                // UTF-8 is always supported by the Java platform, so this branch never runs.
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }
}
