/*
 * Binds a list of Jktj_jtbcs records to cards of the hsu_item_inpartment_history layout, one card
 * per record. BaseQuickAdapter's convert hook hands each row to bindItem.
 * InDepartmentHistoryAdapter uses the same layout, so bindItem writes its own labels for the two
 * date fields.
 */
package com.lorvivan.homesignuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.examination.Jktj_jtbcs;
import com.fenbetor.library.util.DateUtils;

import java.util.List;

/**
 * 建床史类别适配器
 */
public class HospitalBedHistoryAdapter extends BaseQuickAdapter<Jktj_jtbcs, BaseViewHolder> {
    public HospitalBedHistoryAdapter(List<Jktj_jtbcs> data) {
        super(R.layout.hsu_item_inpartment_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Jktj_jtbcs item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, Jktj_jtbcs itemData) {
        // DateUtils.PATTERN is a shared static field, so it is set again on every bind.
        DateUtils.PATTERN = "yyyyMMdd";
        holder.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        holder.setText(R.id.tv_in_department_date_label, "建床时间");
        holder.setText(R.id.tv_out_department_date_label, "撤床时间");
        // The title number is the row's adapter position plus one, so the first card reads 家庭病床史1
        // and the third reads 家庭病床史3.
        holder.setText(R.id.tv_title, "家庭病床史" + (holder.getAdapterPosition() + 1));
        holder.setText(R.id.tv_reason, itemData.getBjyy());
        // Both dates are formatted with the output pattern yyyy-MM-dd, after PATTERN has been
        // assigned above.
        holder.setText(R.id.tv_in_department_date, DateUtils.format(itemData.getJcrq(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_out_department_date, DateUtils.format(itemData.getCcrq(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_sick_id, itemData.getBcbah());
        holder.setText(R.id.tv_hospital, itemData.getYljgmc());
    }
}
