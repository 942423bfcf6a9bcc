/*
 * Lists ServerMeal entries with one checkbox each. Ticking a box writes the state into that
 * ServerMeal and then notifies the registered OnSelectChangeListener, so callers can read the
 * checked items straight from the data list.
 */
package com.lorvivan.homesignuser.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.ServerMeal;

import java.util.List;

public class ServerMealAdapter extends BaseQuickAdapter<ServerMeal, BaseViewHolder> {
    public ServerMealAdapter(List<ServerMeal> data) {
        super(R.layout.hsu_item_server_meal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerMeal item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, final ServerMeal itemData) {
        holder.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        holder.setText(R.id.tv_name, itemData.getServeName());
        // 先移除复用视图上旧条目的监听，避免 setChecked 改动旧条目的选中状态
        holder.setOnCheckedChangeListener(R.id.cb_selected, null);
        holder.setChecked(R.id.cb_selected, itemData.isChecked());
        // The listener captures the itemData bound at this moment. It is attached after
        // setChecked, so that programmatic call does not fire it.
        holder.setOnCheckedChangeListener(R.id.cb_selected, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    itemData.setChecked(true);
                } else {
                    itemData.setChecked(false);
                }
                // The listener is optional; when none is registered, only the item's checked flag
                // changes.
                if (selectChangeListener != null) {
                    selectChangeListener.onSelectChange();
                }
            }
        });
    }

    private OnSelectChangeListener selectChangeListener;

    public interface OnSelectChangeListener {
        void onSelectChange();
    }

    /**
     * Rows bound earlier read this field when they are clicked, so they also pick up a listener
     * that is set later.
     */
    public void setSelectChangeListener(OnSelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }
}
