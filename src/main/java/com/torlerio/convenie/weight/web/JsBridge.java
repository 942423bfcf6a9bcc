/*
 * Object meant to be exposed to page scripts, keeping the AgentWeb and Activity and a handler for
 * posting work onto the main thread.
 */
package com.torlerio.convenie.weight.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.tencent.smtt.sdk.WebView;

public class JsBridge {
    private AgentWeb agent;
    private Activity mActivity;
    /**
     * Interface methods run off the main thread, so UI work must be posted through this handler.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    public JsBridge(AgentWeb agent, Activity activity){
        this.agent = agent;
        this.mActivity = activity;
    }

    @JavascriptInterface
    public void test(WebView webView, String s) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

}
