/*
 * Binds vaccination entries to rows with a numbered title, a date reformatted by DateUtils and two
 * further text fields of the entry.
 */
package com.lorvivan.homesignuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.examination.Jktj_fmygh;
import com.fenbetor.library.util.DateUtils;

import java.util.List;

public class VaccineAdapter extends BaseQuickAdapter<Jktj_fmygh, com.chad.library.adapter.base.BaseViewHolder> {
    public VaccineAdapter(List datas) {
        super(R.layout.hsu_item_vaccine, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Jktj_fmygh item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, Jktj_fmygh jktj_fmygh) {
        // PATTERN is a static field, so it is set again on every bind.
        DateUtils.PATTERN = "yyyyMMdd";
        helper.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        // Titles count from 1 by adapter position, so the first row is titled 非免疫预防接种1.
        helper.setText(R.id.tv_title, "非免疫预防接种" + (helper.getAdapterPosition() + 1));
        // The date string goes through DateUtils.format with "yyyy-MM-dd", after PATTERN has been
        // set to "yyyyMMdd" above.
        helper.setText(R.id.tv_vaccine_date, DateUtils.format(jktj_fmygh.getJzrq(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_vaccine_name, jktj_fmygh.getYmmc());
        helper.setText(R.id.tv_organize_name, jktj_fmygh.getJzyy());
    }
}
