/*
 * Renders Item objects as label/value rows with an optional arrow, using hsu_item_left_right, and
 * convert hands each row to bindItem. setItemVisible can collapse a row by setting its layout size
 * to zero and marking it GONE.
 */
package com.lorvivan.homesignuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.Item;

import java.util.List;

public class LeftRightItemAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
    public LeftRightItemAdapter(List<Item> data) {
        super(R.layout.hsu_item_left_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, Item itemData) {
        holder.setText(R.id.tv_label, itemData.getLabel());
        // TextUtils.isEmpty treats both null and "" as empty, so in either case the row shows a
        // blank value.
        if (TextUtils.isEmpty(itemData.getValue())) {
            holder.setText(R.id.tv_value, "");
        } else {
            holder.setText(R.id.tv_value, itemData.getValue());
        }
        holder.setVisible(R.id.iv_arrow, itemData.isShowArrow());
    }

    /**
     * 设置是否隐藏当前条目
     */
    private void setItemVisible(BaseViewHolder holder, boolean visible) {
        View itemView = holder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // A visible row goes back to wrap-content height and full parent width. A hidden row gets
        // 0 by 0, so the list leaves no gap for it.
        if (visible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(layoutParams);
    }
}
