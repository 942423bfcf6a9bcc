/*
 * Shows relation options as text items and marks as selected the one whose code equals
 * selectedCode. setSelectedCode only stores the code; rows change their selected state the next
 * time they are bound.
 */
package com.lorvivan.homesignuser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.FamilyRelative;

import java.util.List;

public class FamilyRelativeAdapter extends BaseQuickAdapter<FamilyRelative, BaseViewHolder> {
    private String selectedCode;

    @Override
    protected void convert(BaseViewHolder helper, FamilyRelative item) {
        bindRelative(helper, item);
    }

    public FamilyRelativeAdapter(List<FamilyRelative> data) {
        super(R.layout.hsu_layout_family_relative_options, data);
    }

    protected void bindRelative(BaseViewHolder holder, FamilyRelative msg) {
        holder.setText(R.id.tv_item, msg.getCodeTitle());
        TextView item = holder.getView(R.id.tv_item);
        // A null selectedCode matches no item, so nothing is selected. Each row's getCodeValue
        // must be non-null.
        if (msg.getCodeValue().equals(selectedCode)) {
            item.setSelected(true);
        } else {
            item.setSelected(false);
        }
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }
}
