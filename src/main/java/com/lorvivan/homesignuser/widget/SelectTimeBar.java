/*
 * Builds two equal-width tabs in code and keeps their highlight through mark, which colours one
 * tab and clears the other. A tap both marks a tab and calls the listener. selectPraise and
 * selectCriticism only mark, for setting the shown state from code. Until one of them runs,
 * neither tab is highlighted.
 */
package com.lorvivan.homesignuser.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The 上午 / 下午 switch of the time screen; the chosen half-day is highlighted, and a tap reports it. */
public class SelectTimeBar extends LinearLayout {

    public interface OnItemSelectListener {
        /** 上午 chosen. */
        void onPraiseSelected();

        /** 下午 chosen. */
        void onCriticismSelected();
    }

    private final TextView morning;
    private final TextView afternoon;
    private OnItemSelectListener listener;

    public SelectTimeBar(Context context) {
        this(context, null);
    }

    public SelectTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        morning = tab(context, "上午");
        afternoon = tab(context, "下午");
        morning.setOnClickListener(v -> {
            selectPraise();
            // The tab is marked before the listener runs, so the listener sees the new state; with
            // no listener a tap only marks.
            if (listener != null) listener.onPraiseSelected();
        });
        afternoon.setOnClickListener(v -> {
            selectCriticism();
            if (listener != null) listener.onCriticismSelected();
        });
    }

    private TextView tab(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 splits the bar into halves whatever the text lengths; tabs are
        // added in call order, so morning is on the left.
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setOnItemSelectLister(OnItemSelectListener listener) {
        // The listener is read at tap time, so it can be set or replaced at any point; null stops
        // reporting.
        this.listener = listener;
    }

    /** Marks 上午 without reporting it (a tap reports). */
    public void selectPraise() {
        mark(morning, afternoon);
    }

    /** Marks 下午 without reporting it (a tap reports). */
    public void selectCriticism() {
        mark(afternoon, morning);
    }

    private void mark(TextView on, TextView off) {
        on.setTextColor(Color.WHITE);
        // The chosen tab gets white text on the blue fill; the other loses its fill and gets dark
        // grey text.
        on.setBackgroundColor(Color.parseColor("#2AB0F5"));
        off.setTextColor(Color.DKGRAY);
        off.setBackgroundColor(Color.TRANSPARENT);
    }
}
