/*
 * Applies one fixed set of WebSettings to a web view and ignores a null view.
 */
package com.torlerio.convenie.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings every in-app page gets: JavaScript, DOM storage, pages fitted to the screen, zoom
 * without the on-screen controls, and no file access.
 */
public class WebViewHelper {
    public static void initWebView(WebView webView) {
        if (webView == null) return;
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(true);
        s.setDisplayZoomControls(false);
        s.setAllowFileAccess(false);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Compatibility mode lets an https page load some http content, as the platform decides,
        // and blocks the rest.
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
