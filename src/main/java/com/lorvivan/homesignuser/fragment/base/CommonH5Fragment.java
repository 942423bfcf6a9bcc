/*
 * Hosts a web page for a url argument. onCreateView builds the WebView in code and loads the url
 * once. canGoBack, goBack and reload act on that view and do nothing, or return false, when there
 * is no view. onDestroyView destroys the view and drops it.
 */
package com.lorvivan.homesignuser.fragment.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The module's web page: shows the url passed as "intent_url_h5" in a WebView that keeps its own
 * navigation (back goes back in the page history first). The web tag says which screen opened it.
 */
public class CommonH5Fragment extends Fragment {
    private WebView webView;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private String webTag;

    public void setWebTag(String webTag) {
        this.webTag = webTag;
    }

    public String getWebTag() {
        return webTag;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing the
        // url to another app.
        webView.setWebViewClient(new WebViewClient());
        // Without arguments or without that key, nothing is loaded and the page stays blank.
        String url = getArguments() == null ? null : getArguments().getString("intent_url_h5");
        if (url != null) webView.loadUrl(url);
        return webView;
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) webView.goBack();
    }

    public void reload() {
        if (webView != null) webView.reload();
    }

    @Override
    public void onDestroyView() {
        // destroy frees the WebView's resources; clearing the field afterwards turns later goBack
        // or reload calls into no-ops instead of touching a destroyed view.
        if (webView != null) webView.destroy();
        webView = null;
        super.onDestroyView();
    }
}
