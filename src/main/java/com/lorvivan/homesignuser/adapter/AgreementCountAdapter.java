/*
 * Shows one row of signing statistics per PerformanceData, putting the month, year and history
 * counts into three text fields next to a title. An empty or null count is replaced by the
 * placeholder "一", so no count cell is left blank.
 */
package com.lorvivan.homesignuser.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.PerformanceData;

import java.util.List;

public class AgreementCountAdapter extends BaseQuickAdapter<PerformanceData, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, PerformanceData item) {
        bindPerformance(helper, item);
    }

    public AgreementCountAdapter(List<PerformanceData> data) {
        super(R.layout.hsu_item_agreement_count, data);
    }

    protected void bindPerformance(BaseViewHolder holder, PerformanceData data) {
        /*
         * 设置签约统计数
         */
        holder.setText(R.id.ctv_count_1, TextUtils.isEmpty(data.getMonth()) ? "一" : data.getMonth());
        holder.setText(R.id.ctv_count_2, TextUtils.isEmpty(data.getYear()) ? "一" : data.getYear());
        holder.setText(R.id.ctv_count_3, TextUtils.isEmpty(data.getHistory()) ? "一" : data.getHistory());
        // The title is set as given, with no placeholder fallback.
        holder.setText(R.id.tv_title, data.getTitle());
    }
}
