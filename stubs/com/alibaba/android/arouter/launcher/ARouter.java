/* Stand-in for ARouter (com.alibaba:arouter-api; its route tables come from scanning the APK's dex,
 * which the host here doesn't have, and the code declares no @Route): init reads the path-to-class
 * table from the asset arouter_routes.properties (one "path=class" line a route), build(path) gives a
 * Postcard whose navigation starts that class. */
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class ARouter {
    private static final String ROUTES_ASSET = "arouter_routes.properties";
    private static final ARouter INSTANCE = new ARouter();
    private static volatile boolean hasInit;
    private final Properties routes = new Properties();
    private Context context;

    private ARouter() {
    }

    public static synchronized void init(Application application) {
        INSTANCE.context = application;
        INSTANCE.routes.clear();
        try (InputStream in = application.getAssets().open(ROUTES_ASSET)) {
            INSTANCE.routes.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("ARouter", "no route table " + ROUTES_ASSET, e);
        }
        hasInit = true;
    }

    public static ARouter getInstance() {
        if (!hasInit) {
            // The library throws its own InitException here; this stub throws
            // IllegalStateException with the same message.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            // The library throws its HandlerException for an empty path; here it is an
            // IllegalArgumentException.
            throw new IllegalArgumentException("ARouter::Parameter is invalid!");
        }
        return new Postcard(path);
    }

    /** The class the route table names for a path, or null. */
    public Class<?> findRoute(String path) {
        String name = routes.getProperty(path);
        if (name == null) return null;
        try {
            return Class.forName(name.trim());
        } catch (ClassNotFoundException e) {
            Log.w("ARouter", "route " + path + " names a missing class " + name);
            return null;
        }
    }

    public Context getContext() {
        return context;
    }
}
