package com.torlerio.convenie.utils.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Turns the address a menu gives into the Uri a browser intent opens: absolute addresses as they
 * are, others as http.
 */
public class IntentUriResolver {
    public static Uri resolve(Context context, String url, Intent intent) {
        if (url == null) return Uri.EMPTY;
        String u = url.trim();
        if (!u.contains("://")) u = "http://" + u;
        return Uri.parse(u);
    }
}
