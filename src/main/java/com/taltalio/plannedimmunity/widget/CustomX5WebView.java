/*
 * Adds no behaviour to the X5 WebView. Its two constructors only pass through, and the one taking
 * attributes is what lets a layout inflate it.
 */
package com.taltalio.plannedimmunity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view of WebActivity's layout; WebViewConfigurator applies its settings.
 */
public class CustomX5WebView extends WebView {

    public CustomX5WebView(Context context) {
        super(context);
    }

    public CustomX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
