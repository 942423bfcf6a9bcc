/*
 * Builds single-line, end-ellipsized text views and inflates layouts with the application-wide
 * context from AppContext, not a caller-supplied one. The shorter createTextView overloads pass
 * alignment 0 into the four-argument version, so they never attach layout params.
 */
package com.valterio.plugin.socialsecquery.utils;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvivan.ehui.utils.AppContext;

public class GlobalViews {

    public static View createTextView(int color) {
        return createTextView("", color, 0);
    }

    public static View createTextView(String text, int color) {
        return createTextView(text, color, 0);
    }

    public static View createTextViewFromResource(int textId, int color) {
        // Resolves the string through the same application context before delegating; an unknown
        // id makes getString throw.
        return createTextView(AppContext.getContext().getResources().getString(textId), color, 0);
    }


    /**
     * @param alignParent 布局位置
     */

    public static View createTextView(String text, int color, int alignParent) {
        Resources resources = AppContext.getContext().getResources();
        TextView textView = new TextView(AppContext.getContext());
        textView.setText(text);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The size set next is 18 dp, so it ignores the user's font scale, unlike the sp size in
        // TitleUtils.
        textView.setTextColor(resources.getColor(color));
        //单位dp
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        // Only a positive rule verb, such as RelativeLayout.ALIGN_PARENT_RIGHT, gets WRAP_CONTENT
        // params carrying that rule; 0 leaves params unset for the parent to default.
        if (alignParent > 0) {
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rp.addRule(alignParent);
            textView.setLayoutParams(rp);
        }

        return textView;
    }

    /**
     * 加载布局layout
     */
    public static View inflateLayout(int layoutId) {
        // A null root means the layout's root layout_ attributes have no parent to apply to, so
        // the receiving container decides the params.
        View view = LayoutInflater.from(AppContext.getContext()).inflate(layoutId, null);
        return view;
    }




}
