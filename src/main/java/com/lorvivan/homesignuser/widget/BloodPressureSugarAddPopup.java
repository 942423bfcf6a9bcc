/*
 * Builds its own list of tappable TextViews from OPTIONS in code, with no layout file. A tap
 * dismisses the popup and then reports the option text and TYPE_ADD to the IOptionCb. Both options
 * report the same type, so the listener tells blood pressure from blood sugar by the text.
 */
package com.lorvivan.homesignuser.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvivan.homesignuser.listener.IOptionCb;

/** The monitor screen's "add" menu: the chosen entry goes to the listener with the add type (261). */
public class BloodPressureSugarAddPopup extends PopupWindow {
    private static final String[] OPTIONS = {"新增血压", "新增血糖"};
    /** The type the monitor screen answers with an add screen. */
    private static final int TYPE_ADD = 261;
    private IOptionCb listener;

    public BloodPressureSugarAddPopup(Context context) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 12 dp in pixels; at density 3 this is 36 px above and below each entry and 72 px on each
        // side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < OPTIONS.length; i++) {
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(OPTIONS[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            tv.setOnClickListener(v -> {
                dismiss();
                // The listener is read at tap time, so setListener may come after construction;
                // with none set, a tap only dismisses.
                if (listener != null) listener.choose(OPTIONS[position], TYPE_ADD);
            });
            list.addView(tv);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is what lets touches outside dismiss the popup; transparent keeps
        // only the white list visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(IOptionCb listener) {
        this.listener = listener;
    }
}
