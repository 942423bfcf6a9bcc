package com.kaozhibao.mylibrary.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Knows whether the device has a network connection. */
public class LibraryInitializer {
    private static final LibraryInitializer INSTANCE = new LibraryInitializer();

    public static LibraryInitializer getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        NetworkConfig.init(context);
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable(NetworkConfig.getContext());
    }

    static boolean isNetworkAvailable(Context context) {
        if (context == null) return true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
