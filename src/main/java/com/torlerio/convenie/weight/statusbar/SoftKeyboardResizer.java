/*
 * Sizes the activity's content view to the part of the window left visible, shrinking it when the
 * soft keyboard shows and restoring full height when it hides. A global layout listener on the
 * first child of android.R.id.content measures the visible frame on every layout pass. It adjusts
 * that child's layout height only when the measurement changes.
 */
package com.torlerio.convenie.weight.statusbar;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.torlerio.convenie.utils.DensityUtils;

/**
 * 软键盘弹出时，内容布局自适应软键盘高度；关闭软键盘时，内容布局铺满屏幕
 */
public class SoftKeyboardResizer {
    private FrameLayout.LayoutParams contentParams;
    private int previousHeight;

    private View contentView;
    private int statusBarOffset;

    public static void assist(Activity activity) {
        // The listener holds the new instance, so nothing needs to keep the returned object.
        new SoftKeyboardResizer(activity);
    }

    private SoftKeyboardResizer(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // A fixed 25 dp is added to every visible-height reading.
        statusBarOffset = DensityUtils.dip2px(activity, 25);

        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });

        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();
        // requestLayout fires another global layout; skipping unchanged heights keeps that from
        // looping.
        if (visibleHeight != previousHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            int keyboardHeight = screenHeight - visibleHeight;

            // A gap above a quarter of the root height counts as the keyboard. For example, root
            // 2000 and visible 1200 give a gap of 800, which is over 500, so the height becomes
            // 1200.
            if (keyboardHeight > screenHeight / 4) {
                // keyboard probably just became visible
                contentParams.height = screenHeight-keyboardHeight;
            } else {
                // keyboard probably just became hidden
                contentParams.height = screenHeight;
            }

            contentView.requestLayout();
            previousHeight = visibleHeight;
        }
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);

        // visible frame height plus a fixed 25dp offset
        int visibleHeight = r.bottom - r.top + statusBarOffset;
        return visibleHeight;
    }
}
