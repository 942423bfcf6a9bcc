/*
 * Shows T_elderlyinhospital records as cards in the hsu_item_inpartment_history layout that the
 * family bed history list also uses. convert passes each row to bindItem, which fills fixed
 * labels, a numbered title and the record's fields.
 */
package com.lorvivan.homesignuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.examination.T_elderlyinhospital;
import com.fenbetor.library.util.DateUtils;

import java.util.List;

/**
 * 住院记录类别适配器
 */
public class InDepartmentHistoryAdapter extends BaseQuickAdapter<T_elderlyinhospital, BaseViewHolder> {
    public InDepartmentHistoryAdapter(List<T_elderlyinhospital> data) {
        super(R.layout.hsu_item_inpartment_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T_elderlyinhospital item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, T_elderlyinhospital itemData) {
        // DateUtils.PATTERN is a shared static field, so it is set again on every bind.
        DateUtils.PATTERN = "yyyyMMdd";
        holder.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        // The labels are written here rather than left to the layout, because the same layout
        // shows 建床时间 and 撤床时间 in the family bed list.
        holder.setText(R.id.tv_in_department_date_label, "入院时间");
        holder.setText(R.id.tv_out_department_date_label, "出院时间");
        holder.setText(R.id.tv_title, "住院史" + (holder.getAdapterPosition() + 1));
        holder.setText(R.id.tv_reason, itemData.getInhreason());
        // Both dates go through DateUtils.format with the output pattern yyyy-MM-dd, and only
        // after PATTERN has been set above.
        holder.setText(R.id.tv_in_department_date, DateUtils.format(itemData.getIndate(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_out_department_date, DateUtils.format(itemData.getOutdate(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_sick_id, itemData.getZybah());
        holder.setText(R.id.tv_hospital, itemData.getHospital());
    }
}
