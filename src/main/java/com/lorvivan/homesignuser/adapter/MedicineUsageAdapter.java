/*
 * Displays T_mxjb_sf_yyqk medication entries in hsu_item_medicine_usage. bindItem numbers each
 * card by position and formats the usage date. It turns the coded frequency and adherence fields
 * into labels through HealthCodeDictionary.
 */
package com.lorvivan.homesignuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.examination.T_mxjb_sf_yyqk;
import com.lorvivan.homesignuser.map.HealthCodeDictionary;
import com.fenbetor.library.util.DateUtils;

import java.util.List;

/**
 * 用药情况适配器
 */
public class MedicineUsageAdapter extends BaseQuickAdapter<T_mxjb_sf_yyqk, BaseViewHolder> {
    public MedicineUsageAdapter(List<T_mxjb_sf_yyqk> data) {
        super(R.layout.hsu_item_medicine_usage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T_mxjb_sf_yyqk item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, T_mxjb_sf_yyqk itemData) {
        // DateUtils.PATTERN is a shared static field, so it is set again on every bind.
        DateUtils.PATTERN = "yyyyMMdd";
        holder.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        holder.setText(R.id.tv_title, "用药情况" + (holder.getAdapterPosition() + 1));
        // %1$6s right-aligns the date in a field at least six characters wide. A yyyy-MM-dd date
        // is ten characters long, so it is printed unpadded after 用药时间.
        holder.setText(R.id.tv_usage_date, String.format("用药时间%1$6s", DateUtils.format(itemData.getYysj(), "yyyy-MM-dd")));
        holder.setText(R.id.tv_medicine_name, itemData.getYwmc());
        // Frequency and adherence arrive as codes and are translated before display, while the
        // medicine name and dosage are shown as stored.
        holder.setText(R.id.tv_usage, HealthCodeDictionary.labelOfDosingFrequency(itemData.getYwyf()));
        holder.setText(R.id.tv_dosage, itemData.getYwyl());
        holder.setText(R.id.tv_order_by, HealthCodeDictionary.labelOfMedicationAdherence(itemData.getFyycx()));
    }
}
