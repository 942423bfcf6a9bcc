/* Stand-in for ARouter (com.alibaba:arouter-api; its route tables come from scanning the APK's dex,
 * which the host here doesn't have): a path, the extras to pass, and navigation to the class that the
 * route table (assets/arouter_routes.properties) names for the path. */
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    /** Starts the activity the route table names for the path; null (and a log line) when there is none. */
    public Object navigation(Context context) {
        Class<?> target = ARouter.getInstance().findRoute(path);
        if (target == null) {
            Log.w("ARouter", "There's no route matched! Path = [" + path + "]");
            return null;
        }
        Context ctx = context != null ? context : ARouter.getInstance().getContext();
        Intent intent = new Intent(ctx, target);
        intent.putExtras(extras);
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        // Null for every target here; the library returns a new instance when the route names a
        // fragment.
        return null;
    }
}
