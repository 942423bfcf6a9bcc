/*
 * A WebView chrome client that injects the JsBridge script once per page load, on the first
 * progress report above 25. It then answers JavaScript prompt() calls by handing the message to
 * the bridge and returning its JSON reply. Alerts are confirmed at once without showing anything.
 */
package com.lorvivan.ehui.ui.safeWebview;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class InjectedChromeClient extends WebChromeClient {
    private final String tag = "InjectedChromeClient";

    private JsBridge bridge;
    private boolean pageLoaded;

    public InjectedChromeClient() {
        super();
    }

    public InjectedChromeClient(String name, Class object) {
        super();
        // A bridge exists only with this constructor; with the no-argument one, prompts fall
        // through to the default handling.
        bridge = new JsBridge(name, object);
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message,
                             JsResult jsResult) {
        jsResult.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        try {
            // Progress at or below 25 counts as a new page and re-arms injection. Later reports
            // above 25 inject only once, and only that first report reaches the parent handler.
            if (i <= 25) {
                pageLoaded = false;
            } else if (!pageLoaded) {
                webView.loadUrl(bridge.getInjectJs());
                pageLoaded = true;
                super.onProgressChanged(webView, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message,
                              String defaultValue, JsPromptResult jsPromptResult) {
        if (bridge == null) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }
        // The prompt message is the JSON call built by the injected script, and the bridge's JSON
        // reply becomes the return value of prompt() in the page.
        jsPromptResult.confirm(bridge.call(webView, message));
        return true;
    }
}
