/* Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served here): a WebView whose page calls
 * native handlers by name. When a page has loaded, window.WebViewJavascriptBridge.callHandler(name,
 * data, callback) is defined in it; a call reaches the handler registered under that name on the
 * main thread, and the handler's answer goes back to the page's callback. */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String JS_OBJECT = "JsBridgeNative";
    /**
     * Only callHandler is defined by this script; JsBridge's own script also fires a
     * WebViewJavascriptBridgeReady event on the document, which this one never does.
     */
    static final String INJECT = "javascript:(function(){if(window.WebViewJavascriptBridge)return;var cbs={},n=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++n);cbs[id]=cb;}"
            + JS_OBJECT + ".send(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "_answer:function(id,data){var cb=cbs[id];if(cb){delete cbs[id];cb(data);}}};})()";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Native(), JS_OBJECT);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) handlers.put(name, handler);
    }

    public BridgeHandler getHandler(String name) {
        return handlers.get(name);
    }

    /** Defines the page side of the bridge (done when a page has loaded). */
    public void injectBridge() {
        loadUrl(INJECT);
    }

    /** A call from the page: runs the named handler on the main thread. */
    private void dispatch(String name, String data, String callbackId) {
        main.post(() -> {
            BridgeHandler handler = handlers.get(name);
            // A call to an unknown name is dropped without an answer, whereas JsBridge passes it
            // to its default handler.
            if (handler == null) return;
            handler.handler(data, answer -> {
                if (callbackId == null || callbackId.isEmpty()) return;
                loadUrl("javascript:WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(answer == null ? "" : answer) + ")");
            });
        });
    }

    private final class Native {
        @JavascriptInterface
        public void send(String name, String data, String callbackId) {
            dispatch(name, data, callbackId);
        }
    }
}
