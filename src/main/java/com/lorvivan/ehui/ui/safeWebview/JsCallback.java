package com.lorvivan.ehui.ui.safeWebview;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * A JavaScript function handed to a Java method by {@link JsBridge}: {@link #apply} calls it back
 * in the page through the injected object's callback(index, permanent, args...).
 */
public class JsCallback {
    private static final String CALLBACK_JS_FORMAT = "javascript:%s.callback(%d, %s %s);";
    private final int index;
    private final String injectedName;
    private final WeakReference<WebView> webViewRef;
    private boolean permanent;

    public JsCallback(WebView view, String injectedName, int index) {
        this.webViewRef = new WeakReference<>(view);
        this.injectedName = injectedName;
        this.index = index;
    }

    /** A permanent callback stays in the page's queue and may be applied again. */
    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public void apply(Object... args) {
        WebView view = webViewRef.get();
        if (view == null) return;
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            sb.append(",");
            boolean isStr = arg instanceof String;
            if (isStr) sb.append("\"");
            sb.append(isStr ? String.valueOf(arg).replace("\\", "\\\\").replace("\"", "\\\"") : arg == null ? "null" : arg instanceof JSONObject ? arg.toString() : String.valueOf(arg));
            if (isStr) sb.append("\"");
        }
        view.loadUrl(String.format(java.util.Locale.ROOT, CALLBACK_JS_FORMAT, injectedName, index, permanent, sb));
    }
}
