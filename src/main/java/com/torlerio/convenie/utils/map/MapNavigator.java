/*
 * Builds a geo: URI from coordinates and an address and starts whichever app handles ACTION_VIEW
 * for it. openMap makes the same call as showNavigation.
 */
package com.torlerio.convenie.utils.map;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * Hands a place to whatever map app the phone has (a geo: link): by its coordinates when known,
 * else by its name or address.
 */
public class MapNavigator {

    private MapNavigator() {
    }

    /** Shows the place (the web page's openMap). */
    public static void openMap(View anchor, Activity activity, String latitude, String longitude, String address) {
        showNavigation(anchor, activity, latitude, longitude, address);
    }

    /** Asks the map app to show and lead to the place. */
    public static void showNavigation(View anchor, Activity activity, String latitude, String longitude, String address) {
        // Coordinates count only when both are non-empty; nothing checks that they are numbers.
        boolean located = !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
        // The address is URI-encoded, so spaces and Chinese characters survive in the query.
        String query = address == null ? "" : Uri.encode(address);
        // With 31.2,121.4 and no address the URI is geo:31.2,121.4?q=31.2,121.4, and with an
        // address A it is geo:31.2,121.4?q=A. Without coordinates it is geo:0,0?q=A, a search by
        // the text.
        Uri uri = Uri.parse("geo:" + (located ? latitude + "," + longitude : "0,0") + "?q=" + (located && query.isEmpty() ? latitude + "," + longitude : query));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未找到地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
