/*
 * Turns each raw Map item into a stack of key/value rows built in code rather than from a layout.
 * convert clears the row's container, walks the map's keys and asks getView for one horizontal
 * line per entry with a non-empty key and a non-null value. When getView returns null, that entry
 * is skipped. Rows appear in the map's own key iteration order.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DensityUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class InPatientBillDetailAdapter extends ListAdapter2<Map> {

    public InPatientBillDetailAdapter(Context context, List<Map> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    protected void convert(ListViewHolder helper, Map item, int position) {
        LinearLayout layout = helper.getView(R.id.item_in_patient_bill_detail_content);
        // Clearing first is required because the container is reused; without it, rows from a
        // previously bound map would stay and the new ones would be appended after them.
        layout.removeAllViews();
        // Raw Map, so each key is cast to String as the loop reads it, and the value text comes
        // from toString().
        Set<String> keys = item.keySet();
        for (String key : keys) {
            Object value = item.get(key);
            // For example, {"Bed": 30, "": 5, "Drug": null} yields only the row Bed / 30.
            if (!StringUtils2.isEmpty(key) && value != null) {
                View view = getView(key, value.toString());
                if (view != null) {
                    layout.addView(view);
                }
            }
        }
    }

    /**
     * Builds one row with the key on the left and the value on the right.
     */
    public View getView(final String key, final String value) {
        // Sizes are in dp: 22dp left padding, 10dp right padding and a fixed 40dp row height,
        // converted with DensityUtils.dp2px.
        try {

            int pading = DensityUtils.dp2px(mContext, 22);
            int right = DensityUtils.dp2px(mContext, 10);
            int height = DensityUtils.dp2px(mContext, 40);

            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            LinearLayout one = new LinearLayout(mContext);
            one.setLayoutParams(lParams);
            one.setGravity(Gravity.CENTER_VERTICAL);
            one.setPadding(pading, 0, right, 0);
            one.setOrientation(LinearLayout.HORIZONTAL);

            // The key label wraps its content, stays on one line and is ellipsized at the end.
            LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final TextView keyView = new TextView(mContext);
            keyView.setLines(1);
            keyView.setEllipsize(TextUtils.TruncateAt.END);
            keyView.setBackgroundColor(Color.parseColor("#00000000"));
            keyView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            keyView.setTextColor(Color.parseColor("#353535"));
            keyView.setHintTextColor(Color.parseColor("#b9b9b9"));
            keyView.setTextSize(15);
            keyView.setText(key);
            keyView.setLayoutParams(keyParams);

            LinearLayout.LayoutParams vlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Weight 1 gives the value all the width left after the key, and right gravity pushes
            // its text to the far edge, so key and value sit at opposite ends.
            vlParams.weight=1;

            final TextView valueView = new TextView(mContext);
            valueView.setLines(1);
            valueView.setEllipsize(TextUtils.TruncateAt.END);
            valueView.setBackgroundColor(Color.parseColor("#00000000"));
            valueView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            valueView.setTextColor(Color.parseColor("#353535"));
            valueView.setHintTextColor(Color.parseColor("#b9b9b9"));
            valueView.setTextSize(15);

            valueView.setLayoutParams(vlParams);
            valueView.setText(value);

            one.addView(keyView);
            one.addView(valueView);

            return one;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
