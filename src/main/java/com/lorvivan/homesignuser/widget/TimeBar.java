/*
 * Shows a scrollable horizontal strip with one two-line label per entity and reports a tap as the
 * label's index plus its entity. setAppointamentDate replaces the stored list and rebuilds every
 * label, so labels and list always match. Taps reach only the listener given to the overloaded
 * setOnClickListener.
 */
package com.lorvivan.homesignuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvivan.homesignuser.contract.entity.SourceListRsp;

import java.util.ArrayList;
import java.util.List;

/** A sideways row of the days a doctor has sources on; a tap hands the day's source to the listener. */
public class TimeBar extends HorizontalScrollView {

    public interface OnTimeItemClickListener {
        void onTimeItemClick(int position, SourceListRsp.Entity entity);
    }

    /**
     * The scroll view's single direct child, since HorizontalScrollView accepts only one; all
     * labels go inside it.
     */
    private final LinearLayout row;
    private final List<SourceListRsp.Entity> entities = new ArrayList<>();
    private OnTimeItemClickListener listener;

    public TimeBar(Context context) {
        this(context, null);
    }

    public TimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAppointamentDate(List<SourceListRsp.Entity> list) {
        entities.clear();
        if (list != null) entities.addAll(list);
        row.removeAllViews();
        // 12 dp in pixels, e.g. 24 px of padding on each side at density 2.0.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < entities.size(); i++) {
            final int position = i;
            SourceListRsp.Entity e = entities.get(i);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            // Period "1" adds 上午 (morning), "2" adds 下午 (afternoon); any other value leaves the
            // line after the newline empty.
            tv.setText(e.getDate() + "\n" + ("1".equals(e.getSchedPeriod()) ? "上午" : "2".equals(e.getSchedPeriod()) ? "下午" : ""));
            tv.setOnClickListener(v -> {
                if (listener != null) listener.onTimeItemClick(position, entities.get(position));
            });
            row.addView(tv);
        }
    }

    public void setOnClickListener(OnTimeItemClickListener listener) {
        this.listener = listener;
    }
}
