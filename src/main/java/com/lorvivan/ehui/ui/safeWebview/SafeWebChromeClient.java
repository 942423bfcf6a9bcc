/*
 * Extends the injecting chrome client with optional listeners. Progress reports and received page
 * titles are passed on to them after the parent's handling, while alert and prompt handling goes
 * to the parent unchanged. Each listener is a plain field set by its setter, and null means no
 * listener.
 */
package com.lorvivan.ehui.ui.safeWebview;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

public class SafeWebChromeClient extends InjectedChromeClient {
    private ProgressListener progressListener;
    private TitleListener titleListener;

    public SafeWebChromeClient() {
        super();
    }

    public SafeWebChromeClient(String name, Class object) {
        super(name, object);
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message,
                             JsResult jsResult) {
        return super.onJsAlert(webView, url, message, jsResult);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        try {
            // The parent runs first, so script injection happens before the listener sees this
            // progress value. Exceptions from either are caught and printed instead of reaching
            // the WebView.
            super.onProgressChanged(webView, i);
            if (progressListener != null) {
                progressListener.onProgress(webView, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message,
                              String defaultValue, JsPromptResult jsPromptResult) {
        return super.onJsPrompt(webView, url, message, defaultValue,
                jsPromptResult);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        // The title is forwarded only after the parent has handled it; with no listener set,
        // nothing more happens.
        if (titleListener != null) {
            titleListener.onTitleReceived(s);
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    /**
     * Receives the same WebView and progress value that drive the bridge injection in the parent.
     */
    public interface ProgressListener {
        void onProgress(WebView webView, int i);
    }

    /**
     * Receives each page title as reported to onReceivedTitle.
     */
    public interface TitleListener {
        void onTitleReceived(String title);
    }
}
