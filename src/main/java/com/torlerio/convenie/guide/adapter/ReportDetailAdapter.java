/*
 * Renders one report detail item as key–value rows created in code inside the
 * report_detail_content container of item_report_detail. convert empties that container and, for
 * each map entry with a non-empty key and non-null value, adds the row getView builds from the key
 * and the value's toString text. Unlike the fixed-height bill rows, these rows grow with their
 * content, because the value text has no line limit and the row height wraps it.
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
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DensityUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each map is one item and each of its entries one row, in the map's key-set iteration order.
 */
public class ReportDetailAdapter extends CommonRecycleViewAdapter<Map> {
    public ReportDetailAdapter(Context context, List<Map> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_report_detail;
    }

    @Override
    protected void convert(CommonViewHolder holder, Map item, int position) {
        LinearLayout layout = (LinearLayout) holder.findView(R.id.report_detail_content);
        // Clearing first keeps a rebind from stacking this item's rows on top of the rows already
        // there.
        layout.removeAllViews();
        for (String key : (Set<String>) item.keySet()) {
            Object value = item.get(key);
            // Skipped entries leave no gap; a map whose values are all null shows an empty
            // container.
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
            // Height wraps the content, with 10dp padding top and bottom, so a value that wraps
            // over three lines gives a row about three lines tall.
            LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout rootLayout = new LinearLayout(mContext);
            rootLayout.setLayoutParams(rootLayoutParams);
            rootLayout.setPadding(DensityUtils.dp2px(mContext, 22),DensityUtils.dp2px(mContext, 10),DensityUtils.dp2px(mContext, 10),DensityUtils.dp2px(mContext, 10));
            rootLayout.setOrientation(LinearLayout.HORIZONTAL);
            //key画笔
            LinearLayout.LayoutParams keyParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView keyTabText=new TextView(mContext);
            // The key stays on one line and is cut with an ellipsis at its end when too long.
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
            LinearLayout.LayoutParams valueParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 gives the value the width left after the key and a 20dp gap, and right
            // gravity aligns it to the right edge; with no line limit set, long values wrap onto
            // further lines.
            valueParam.weight=1;
            valueParam.leftMargin=DensityUtils.dp2px(mContext,20);
            TextView valueText=new TextView(mContext);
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
            // A failure while building is logged and returned as null, which convert skips.
            e.printStackTrace();
            return null;
        }
    }
}
