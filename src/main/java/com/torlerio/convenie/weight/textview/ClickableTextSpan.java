/*
 * A span that paints its characters in a fixed colour without underline and passes clicks to an
 * optional listener. The TextView needs a movement method such as LinkMovementMethod for the
 * clicks to reach onClick.
 */
package com.torlerio.convenie.weight.textview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable part of a text, drawn in the given colour without underline; a click goes to the
 * listener.
 */
public class ClickableTextSpan extends ClickableSpan {

    public interface OnTextClickListener {
        void onTextClick(View view);
    }

    private final OnTextClickListener mListener;
    private final int mColor;

    public ClickableTextSpan(OnTextClickListener listener, int color) {
        mListener = listener;
        mColor = color;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) mListener.onTextClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the default link colour and underline of ClickableSpan are
        // replaced here.
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }
}
