/*
 * Shows a list of titles as navigation tabs and highlights the one whose adapter position equals
 * selectedPosition. Callers move the highlight with setSelectedPosition, which rebinds every row.
 */
package com.lorvivan.homesignuser.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;

import java.util.List;

public class NavigationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the highlighted title. It starts at 0, so the first row stays highlighted until
     * this value is changed.
     */
    private int selectedPosition;

    public NavigationAdapter(List<String> data) {
        super(R.layout.hsu_layout_general_status_navigation_bar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, String item) {
        TextView textView = (TextView) holder.getView(R.id.tv_navigation_title);
        textView.setText(item);
        if (selectedPosition == holder.getAdapterPosition()) {
            textView.setTextColor(Color.parseColor("#FF1EA5FF"));
            textView.setBackgroundColor(Color.WHITE);
        } else {
            textView.setTextColor(Color.parseColor("#FF525252"));
            textView.setBackgroundColor(Color.parseColor("#FFF9F9F9"));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole list is refreshed so that the old selection loses its colours and the new one
        // gains them.
        notifyDataSetChanged();
    }
}
