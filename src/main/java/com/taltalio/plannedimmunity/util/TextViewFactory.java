/*
 * Builds single-line, centered, 18sp TextViews for layouts built in code. The shorter overloads
 * delegate to the four-argument method with rule 0.
 */
package com.taltalio.plannedimmunity.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextViewFactory {


    public static View createTextView(Context context, int textColor) {
        return createTextView(context, "", textColor, 0);
    }

    public static View createTextView(Context context, String text, int textColor) {
        return createTextView(context, text, textColor, 0);
    }

    public static View createTextViewFromResource(Context context, int res, int textColor) {
        // Looks up the string resource res first, then builds the view the same way as the other
        // overloads.
        String text = context.getResources().getString(res);
        return  createTextView(context, text, textColor, 0);
    }

    public static View createTextView(Context context, String text, int textColor,  int rule) {
        Resources resources = context.getResources();

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // textColor is a color resource id that is resolved here, not a packed color value.
        textView.setTextColor(resources.getColor(textColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(rule);
        // A positive rule keeps the added RelativeLayout rule and shrinks the width to
        // wrap_content, so the rule can position the view.
        if (rule > 0) {
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(layoutParams);
        } else {
            // For rule 0 or less, the params are rebuilt at full parent width and the first params
            // object is discarded.
            layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(rule);
            textView.setLayoutParams(layoutParams);
        }

        return textView;
    }

}
