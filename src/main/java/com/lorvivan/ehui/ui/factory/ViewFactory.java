/*
 * Builds single-line text views and inflates layouts in code, using the Context returned by
 * AppContext rather than one from the caller. The text view overloads all funnel into the
 * four-argument method and pass 0 when no layout rule is wanted.
 */
package com.lorvivan.ehui.ui.factory;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvivan.ehui.utils.AppContext;

public class ViewFactory {
    /**
     * Starts with empty text; color is a color resource id.
     */
    public static View createTextView(int color) {
        return createTextView("", color, 0);
    }

    public static View createTextView(String text, int color) {
        return createTextView(text, color, 0);
    }

    /**
     * text is a string resource id, resolved before the view is built.
     */
    public static View createTextView(int text, int color) {
        return createTextView(AppContext.getContext().getResources().getString(text), color, 0);
    }

    public static View createTextView(String text, int color, int parentRule) {
        Resources resources = AppContext.getContext().getResources();
        TextView textView = new TextView(AppContext.getContext());
        textView.setText(text);
        // One line with an end ellipsis, so long text is cut short with a trailing ellipsis
        // instead of wrapping.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(resources.getColor(color));
        // DIP units do not follow the user's font scale, unlike SP.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // A rule of 0 leaves layout params unset, so the parent applies its defaults when the view
        // is added; a positive rule such as RelativeLayout.CENTER_IN_PARENT gets wrap-content
        // params carrying that rule.
        if (parentRule > 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(parentRule);
            textView.setLayoutParams(layoutParams);
        }

        return textView;
    }


    public static View inflateLayout(int layoutId) {
        // With a null parent, the root element's layout_ attributes are not applied, so the caller
        // must set params when adding the view.
        return LayoutInflater.from(AppContext.getContext()).inflate(layoutId, null, false);
    }
}
