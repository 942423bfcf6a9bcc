/*
 * Normalises a menu address into a Uri by adding what it lacks.
 */
package com.torlerio.convenie.utils.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kaozhibao.mylibrary.http.ApiConfig;

/**
 * Turns the address a menu gives into the Uri a browser intent opens: absolute addresses as they
 * are, a path on the server of the setting, others as http.
 */
public class IntentUriResolver {
    public static Uri resolve(Context context, String url, Intent intent) {
        // A null address gives Uri.EMPTY instead of null.
        if (url == null) return Uri.EMPTY;
        String u = url.trim();
        if (!u.contains("://")) u = u.startsWith("/") ? ApiConfig.resolveUrl(u) : "http://" + u;
        return Uri.parse(u);
    }
}
