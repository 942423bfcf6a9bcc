/*
 * Subclasses the X5 SDK WebView only to provide the constructors that code and layout inflation
 * call; it adds no behaviour.
 */
package com.lorvivan.ehui.ui.safeWebview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/** The library's web view (X5), usable from layouts. */
public class CustomX5WebView extends WebView {
    public CustomX5WebView(Context context) {
        super(context);
    }

    public CustomX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
