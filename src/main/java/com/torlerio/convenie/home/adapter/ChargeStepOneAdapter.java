/*
 * Shows a list of amount strings with "元" appended. The entry whose position equals selector is
 * drawn in the theme color with the theme background, and the rest use a grey text color and the
 * normal background.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;

import java.util.List;

public class ChargeStepOneAdapter extends ListAdapter2<String>{

    private int defaultTextColor;
    private int selectedTextColor;
    /**
     * -1 matches no position, so every entry starts unselected.
     */
    int selector = -1;

    public ChargeStepOneAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
        // Both colors are read once here, so convert does no resource lookups per row.
        defaultTextColor = context.getResources().getColor(R.color.color_898989);
        selectedTextColor = context.getResources().getColor(R.color.theme);
    }

    @Override
    protected void convert(ListViewHolder helper, String item, int position) {

        helper.setText2(R.id.charge_step_one_item_tv,item+"元");
        // For example, with selector 1 and data ["10","50"], row 1 shows "50元" in the theme color
        // and row 0 shows "10元" in grey.
        helper.setTextColor3(R.id.charge_step_one_item_tv,selector == position?selectedTextColor:defaultTextColor);
        helper.setBackgroundRes(R.id.charge_step_one_item_tv,selector == position?R.drawable.charge_step_one_theme:R.drawable.charge_step_one_normal);
    }

    /**
     * Only the field changes; the caller has to refresh the list before the highlight moves.
     */
    public void setSelector(int selector) {
        this.selector = selector;
    }

    public int getSelector() {
        return selector;
    }
}
