/*
 * Lists examination records, showing each record's date reformatted for display along with the
 * organization name. The date arrives as text read with the shared DateUtils pattern and is
 * printed as yyyy-MM-dd.
 */
package com.lorvivan.homesignuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.examination.ExaminationRecord;
import com.fenbetor.library.util.DateUtils;

import java.util.List;

public class ExaminationAdapter extends BaseQuickAdapter<ExaminationRecord, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ExaminationRecord item) {
        bindRecord(helper, item);
    }

    public ExaminationAdapter(List<ExaminationRecord> data) {
        super(R.layout.hsu_item_examination_new, data);
    }

    protected void bindRecord(BaseViewHolder holder, ExaminationRecord record) {
        // PATTERN is a static field, so it is set again on every bind.
        DateUtils.PATTERN = "yyyyMMdd";
        // The eight-digit yyyyMMdd input set just above is turned into the dashed year-month-day
        // form.
        holder.setText(R.id.tv_date, DateUtils.format(record.getEdate(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_organization, record.getJname());
    }
}
