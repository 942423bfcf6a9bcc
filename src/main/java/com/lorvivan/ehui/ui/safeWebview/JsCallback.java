/*
 * A value created for a page callback from the web view, the injected object's name and the
 * callback's index.
 */
package com.lorvivan.ehui.ui.safeWebview;

import com.tencent.smtt.sdk.WebView;

/**
 * A JavaScript function handed to a Java method by {@link JsBridge} (the page's callback number
 * {@code index}); no injected method here takes one.
 */
public class JsCallback {
    public JsCallback(WebView view, String injectedName, int index) {
    }
}
