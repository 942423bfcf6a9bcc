/*
 * Wraps a PopupWindow around an inflated layout sized to its content and dims the host activity
 * while the popup is visible by lowering the activity window's alpha. Both show overrides dim
 * before handing off to the framework, and the dismiss listener restores full opacity, so each
 * show is paired with a restore.
 */
package com.lorvivan.homesignuser.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popwindow，背景半透明灰色，点击窗口外取消.
 */

public class DimPopupWindow extends PopupWindow {

    private View contentView;

    private Window window;

    private WindowManager.LayoutParams params;

    public DimPopupWindow(Activity activity, int layout) {
        setupWindow(activity, layout);
    }

    private void setupWindow(final Activity activity, int layout) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the root view's own layout size attributes are not applied;
        // the WRAP_CONTENT values set above decide the popup size.
        contentView = LayoutInflater.from(activity).inflate(layout, null);
        setContentView(contentView);

        // Each time the popup is shown, dimming lowers the alpha of the whole activity window to 0.6;
        // the same params object is set back to 1 in onDismiss.
        window = activity.getWindow();
        params = window.getAttributes();

        // A non-null background works with setFocusable and setOutsideTouchable so that touches
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        // Replacing this listener through setOnDismissListener would drop the alpha restore and
        // leave the activity dimmed after dismissal.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(params);
            }
        });
    }

    /**
     * Called from both show overrides, before the super call, so the activity is already dimmed
     * when the popup appears.
     */
    private void dim() {
        params.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dim();
        super.showAtLocation(parent, gravity, x, y);
    }

    /** Every other showAsDropDown form ends here. */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        dim();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * Returns the view inflated in setupWindow, the same one passed to setContentView.
     */
    @Override
    public View getContentView() {
        return contentView;
    }
}
