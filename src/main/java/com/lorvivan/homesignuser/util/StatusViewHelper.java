/*
 * On every global layout of the decor view, measures how much of the window the visible frame
 * leaves out at the bottom and adds that to the container's original bottom padding. attach and
 * detach add and remove the same listener instance, so they must be called in pairs, with detach
 * before the Activity goes away.
 */
package com.lorvivan.homesignuser.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a content container clear of the soft keyboard: while attached, the container's bottom
 * padding follows the part of the window the keyboard covers, so the edited field stays visible.
 */
public class StatusViewHelper {
    private final Activity activity;
    private final FrameLayout container;
    private final int basePadding;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = activity.getWindow().getDecorView();
            android.graphics.Rect visible = new android.graphics.Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int covered = root.getHeight() - visible.bottom;
            // Only a cover over a quarter of the height counts as a keyboard. Example: height 2000
            // and visible bottom 1200 give 800 > 500, so 800 is added; a 100 px navigation bar
            // stays under 500 and adds nothing.
            int padding = basePadding + (covered > root.getHeight() / 4 ? covered : 0);
            // setPadding triggers another layout pass, so skipping equal values keeps the listener
            // from running again in a loop.
            if (container.getPaddingBottom() != padding) {
                container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), padding);
            }
        }
    };

    public StatusViewHelper(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
        // Captured once here; the listener later rewrites the bottom padding from this base,
        // replacing any value set after construction.
        this.basePadding = container.getPaddingBottom();
    }

    public void attach() {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void detach() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
