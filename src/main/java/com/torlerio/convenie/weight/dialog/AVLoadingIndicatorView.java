/*
 * ProgressBar forced into indeterminate mode; show() and hide() toggle its visibility through a()
 * and b().
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The loading spinner: a(), show it; b(), hide it.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indeterminate, so it animates without any progress value.
        setIndeterminate(true);
    }

    /** Shows the spinner. */
    public void a() {
        setVisibility(VISIBLE);
    }

    /** Hides the spinner. */
    public void b() {
        // GONE rather than INVISIBLE, so the hidden spinner also gives up its space in the layout.
        setVisibility(GONE);
    }

    public void show() {
        a();
    }

    public void hide() {
        b();
    }
}
