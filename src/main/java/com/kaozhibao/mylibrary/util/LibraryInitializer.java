/*
 * Forwards to the network package's class of the same name: init hands the context over, and
 * isNetworkAvailable asks that class's shared instance, so this class keeps no state of its own.
 */
package com.kaozhibao.mylibrary.util;

import android.content.Context;

import com.kaozhibao.mylibrary.network.NetworkConfig;

/** Sets the library up with the application's context; answers whether the network is up. */
public class LibraryInitializer {
    private static final LibraryInitializer INSTANCE = new LibraryInitializer();

    public static LibraryInitializer getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        com.kaozhibao.mylibrary.network.LibraryInitializer.init(context);
    }

    public boolean isNetworkAvailable() {
        return com.kaozhibao.mylibrary.network.LibraryInitializer.getInstance().isNetworkAvailable();
    }
}
