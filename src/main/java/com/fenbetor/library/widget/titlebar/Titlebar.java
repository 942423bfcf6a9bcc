/*
 * Inflates layoutId() into itself, looks up the buttons by id and applies the Titlebar styleable
 * attributes. A subclass can therefore supply another layout as long as it keeps those ids.
 * Callers reach the views through the getters to rebind or restyle them.
 */
package com.fenbetor.library.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import android.widget.RelativeLayout;

import com.fenbetor.library.R;

/**
 * The title bar of the screens: a back button (ctv_titlebar_left), a second left button
 * (ctv_titlebar_left_second, hidden), the title (ctv_titlebar_title) and a right button
 * (ctv_titlebar_right). The screen handles their clicks by id; the back button goes back unless the
 * screen binds its own. A layout may give the title, the right button's word and whether the back
 * and right buttons show (attrs Titlebar).
 */
public class Titlebar extends RelativeLayout {
    protected AppCompatCheckedTextView leftCtv;
    protected AppCompatCheckedTextView leftSecondCtv;
    protected AppCompatCheckedTextView titleCtv;
    protected AppCompatCheckedTextView rightCtv;

    public Titlebar(Context context) {
        this(context, null);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // layoutId() is called from the constructor, so an override runs before the subclass's own
        // fields are set and must not depend on them.
        LayoutInflater.from(context).inflate(layoutId(), this, true);
        leftCtv = findViewById(R.id.ctv_titlebar_left);
        leftSecondCtv = findViewById(R.id.ctv_titlebar_left_second);
        titleCtv = findViewById(R.id.ctv_titlebar_title);
        rightCtv = findViewById(R.id.ctv_titlebar_right);
        leftCtv.setOnClickListener(v -> {
            // A wrapping context that is not an Activity leaves the back click doing nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Titlebar);
        titleCtv.setText(a.getString(R.styleable.Titlebar_titlebar_title));
        rightCtv.setText(a.getString(R.styleable.Titlebar_titlebar_rightText));
        // Both buttons stay visible when the attribute is absent.
        if (!a.getBoolean(R.styleable.Titlebar_titlebar_showLeft, true)) {
            leftCtv.setVisibility(GONE);
        }
        if (!a.getBoolean(R.styleable.Titlebar_titlebar_showRight, true)) {
            rightCtv.setVisibility(GONE);
        }
        // The TypedArray goes back to the pool once read and must not be used after this.
        a.recycle();
    }

    protected int layoutId() {
        return R.layout.lib_layout_titlebar;
    }

    public void setTitle(CharSequence title) {
        titleCtv.setText(title);
    }

    public AppCompatCheckedTextView getLeftCtv() {
        return leftCtv;
    }

    public AppCompatCheckedTextView getTitleCtv() {
        return titleCtv;
    }

    public AppCompatCheckedTextView getRightCtv() {
        return rightCtv;
    }
}
