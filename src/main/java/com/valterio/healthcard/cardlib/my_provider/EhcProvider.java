/*
 * Runs library setup when Android creates the content provider, which happens as the process
 * starts and before Application.onCreate. Its data operations do nothing: query, insert and
 * getType return null, and delete and update return 0. onCreate initializes the app context, the
 * HTTP configuration and the LoadSir callback, and registers the "bjxc-portal-app" entry that
 * PortalEntity later fills with a token and user id.
 */
package com.valterio.healthcard.cardlib.my_provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.lorvivan.ehui.http.config.EhcHttpConfig;
import com.lorvivan.ehui.http.config.HttpConfigA;
import com.lorvivan.ehui.ui.loadSir.callback.EmptyDataCallback;
import com.lorvivan.ehui.ui.loadSir.LoadSir;
import com.lorvivan.ehui.utils.AppContext;
import com.lorvivan.ehui.utils.AppConfig;

public class EhcProvider extends ContentProvider {

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // The cast requires the provider's context to be the Application instance; it is handed to
        // AppContext before the HTTP and URL setup that follows.
        AppContext.init((Application) getContext(), false);
        HttpConfigA.getInstance().init("");
        EhcHttpConfig.getInstance().register("bjxc-portal-app", "");
        initLoadService();
        AppConfig.setBaseUrl("");
        AppConfig.setCardBaseUrl("");
        EhcHttpConfig.getInstance().register("", "");
        EhcHttpConfig.getInstance().putToken("", "");
        EhcHttpConfig.getInstance().putUserId("", "");
        return true;
    }

    private void initLoadService() {
        LoadSir.beginBuilder().addCallback(new EmptyDataCallback())
                .commit();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
