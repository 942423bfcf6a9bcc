/*
 * Registers a global empty-data callback with LoadSir when the system creates this provider, so
 * screens using LoadSir can switch to that empty state later. The data methods serve nothing and
 * return 0 or null.
 */
package com.valterio.plugin.socialsecquery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.lorvivan.ehui.ui.loadSir.LoadSir;
import com.lorvivan.ehui.ui.loadSir.callback.EmptyDataCallback;

public class InitProvider extends ContentProvider {

    //注册全局空数据回调
    @Override
    public boolean onCreate() {
        // commit() installs the builder's callback list; returning true reports that the provider
        // started.
        LoadSir.beginBuilder().addCallback(new EmptyDataCallback()).commit();
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
