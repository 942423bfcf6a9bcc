/*
 * Static helpers that open a link either in ShareWebViewActivity or in whatever activity the
 * system finds for a VIEW intent.
 */
package com.torlerio.convenie.router.navigation;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.uri.IntentUriResolver;

/**
 * 打开分享 H5 页面或通过浏览器打开链接的小工具。
 */
public class NavigationHelper {

    public static void openShareWebPage(Activity context, String androidUrl) {
        ContentValues values = new ContentValues();
        values.put("url", androidUrl);
        ActivityNavigator.start(context, ShareWebViewActivity.class, values);
    }

    public static void openInBrowser(Activity context, String androidUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // IntentUriResolver receives the intent as well as the URL, and its result becomes the
        // intent's data before the activity is started.
        intent.setData(IntentUriResolver.resolve(context, androidUrl, intent));
        context.startActivity(intent);
    }
}
