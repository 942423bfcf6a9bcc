/*
 * Builds single-line, end-ellipsized text views from a caller-supplied Context, in the same way as
 * the GlobalViews text helpers. The shorter overloads pass an empty or resource string and
 * alignment 0 into the four-argument method. That method applies RelativeLayout params only for a
 * positive rule.
 */
package com.valterio.plugin.socialsecquery.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleUtils {

    public static View createTextView(Context context, int color) {
        return createTextView(context, "", color, 0);
    }

    public static View createTextView(Context context, String text, int color) {
        return createTextView(context, text, color, 0);
    }

    public static View createTextViewFromResource(Context context, int textId, int color) {
        return createTextView(context, context.getResources().getString(textId), color, 0);
    }



    public static View createTextView(Context context, String text, int color, int alignParent) {
        Resources resources = context.getResources();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The size set next is 18 sp, so it scales with the user's font-size setting, unlike the
        // dp size in GlobalViews.
        textView.setTextColor(resources.getColor(color));
        //单位sp
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        // For example, RelativeLayout.CENTER_IN_PARENT centers the view once it is added to a
        // RelativeLayout; 0 adds no params.
        if (alignParent > 0) {
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rp.addRule(alignParent);
            textView.setLayoutParams(rp);
        }

        return textView;
    }
}
