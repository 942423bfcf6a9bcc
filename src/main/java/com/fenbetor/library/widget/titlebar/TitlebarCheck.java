/*
 * Reuses Titlebar's setup with its own layout, and finds the check box by id on each getRightCb
 * call.
 */
package com.fenbetor.library.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.fenbetor.library.R;

/** A title bar whose right side is a check box (cb_titlebar_right). */
public class TitlebarCheck extends Titlebar {
    public TitlebarCheck(Context context) {
        this(context, null);
    }

    public TitlebarCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        // The layout must still hold ctv_titlebar_left, ctv_titlebar_title and ctv_titlebar_right,
        // because the parent constructor calls methods on them right after inflating.
        return R.layout.lib_layout_titlebar_check;
    }

    public AppCompatCheckBox getRightCb() {
        return findViewById(R.id.cb_titlebar_right);
    }
}
