/*
 * Creates single-line title TextViews from application-wide resources. Its overloads fill in empty
 * text or a string resource, and default the placement to none.
 */
package com.torlerio.convenie.utils.commonTitle;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlerio.convenie.MyApplication;

/**
 * 用于生成 标题栏上的文字组件
 */

public class TitleViewFactory {


    public static View createTextView(int colorRes){

        return createTextView("", colorRes, 0);
    }

    public static View createTextView(String text,int colorRes) {
        return createTextView(text, colorRes, 0);
    }
    public static View createTextView(int textRes, int colorRes) {
        return createTextView(MyApplication.instance.getResources().getString(textRes), colorRes, 0);
    }

    /**
     * colorRes is a color resource id; the text is 18sp, on one line, ellipsized at the end.
     * location is a RelativeLayout rule verb such as CENTER_IN_PARENT. Only values above 0 get
     * WRAP_CONTENT RelativeLayout params with that rule; otherwise no layout params are set and
     * the parent's defaults apply.
     */
    public static View createTextView(String title,int colorRes,int location) {
        Resources res = MyApplication.instance.getResources();
        TextView textView = new TextView(MyApplication.instance);
        textView.setText(title);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(res.getColor(colorRes));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        if (location > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(location);
            textView.setLayoutParams(params);
        }
        return textView;
    }
}
