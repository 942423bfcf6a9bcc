/* Stand-in for AgentWeb (com.just.agentweb, not served here): cache clearing. */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebStorage;

import java.io.File;

public class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        WebStorage.getInstance().deleteAllData();
        delete(new File(context.getCacheDir(), "webviewCache"));
    }

    private static void delete(File f) {
        if (f == null || !f.exists()) return;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
