/*
 * Renders one outpatient bill entry as a stack of key–value rows built in code rather than from
 * XML. convert empties the item's container, walks every entry of the item's map, and for each
 * usable entry asks getView for a horizontal row with the key on the left and the value's text on
 * the right. getView returns null when building fails, and convert then skips that entry, so one
 * bad entry costs one row rather than the whole item.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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

/**
 * Items are raw maps: each map becomes one list item, and each of its entries one row, in the
 * order the map's key set yields them.
 */
public class OutPatientBillDetailAdapter extends ListAdapter2<Map> {
    public OutPatientBillDetailAdapter(Context context, List<Map> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    protected void convert(ListViewHolder helper, Map item, int position) {
        LinearLayout layout = (LinearLayout) helper.getView(R.id.item_out_patient_bill_detail_content);
       // Clearing first means binding this container again shows only the current item's rows, not
       // the earlier rows plus the new ones.
       layout.removeAllViews();
        for (String key : (Set<String>) item.keySet()) {
            Object value = item.get(key);
            // Entries with a null or empty key, or a null value, produce no row; a value such as
            // 12.5 becomes the text "12.5" through toString.
            if (StringUtils2.isEmpty(key) || value == null)
                continue;
            //添加
            View view = getView(key, value.toString());
            if (view != null)
                layout.addView(view);
        }
    }

    /**
     * 需画该条目
     */
    public View getView(String key, String value) {
        try {
            // Each row spans the full width and is fixed at 40dp tall, converted to pixels for the
            // device's density.
            LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 40));
            LinearLayout rootLayout = new LinearLayout(mContext);
            rootLayout.setLayoutParams(rootLayoutParams);
            rootLayout.setGravity(Gravity.CENTER_VERTICAL);
            rootLayout.setPadding(DensityUtils.dp2px(mContext, 22),0,DensityUtils.dp2px(mContext, 10),0);
            rootLayout.setOrientation(LinearLayout.HORIZONTAL);
            //key画笔
            LinearLayout.LayoutParams keyParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            TextView keyTabText=new TextView(mContext);
            keyTabText.setLines(1);
            keyTabText.setEllipsize(TextUtils.TruncateAt.END);
            keyTabText.setBackgroundColor(Color.parseColor("#00000000"));
            keyTabText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            keyTabText.setTextColor(Color.parseColor("#353535"));
            keyTabText.setHintTextColor(Color.parseColor("#b9b9b9"));
            keyTabText.setTextSize(15);
            keyTabText.setText(key);
            keyTabText.setLayoutParams(keyParam);
            //value画笔
            LinearLayout.LayoutParams valueParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Weight 1 gives the value all width the key leaves over, and right gravity puts its
            // text at the right edge; key and value each stay on one line, cut with an ellipsis at
            // the end.
            valueParam.weight=1;
            TextView valueText=new TextView(mContext);
            valueText.setLines(1);
            valueText.setEllipsize(TextUtils.TruncateAt.END);
            valueText.setBackgroundColor(Color.parseColor("#00000000"));
            valueText.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            valueText.setTextColor(Color.parseColor("#353535"));
            valueText.setHintTextColor(Color.parseColor("#b9b9b9"));
            valueText.setTextSize(15);
            valueText.setLayoutParams(valueParam);
            valueText.setText(value);
            //构建布局
            rootLayout.addView(keyTabText);
            rootLayout.addView(valueText);
            return rootLayout;
        } catch (Exception e) {
            // Any failure while building the row is logged and returned as null, which convert
            // treats as no row.
            e.printStackTrace();
            return null;
        }
    }

}
