/*
 * Lists follow-up records, one row each, showing the visit date reformatted to yyyy-MM-dd, the
 * doctor and a classification field on a ripple background. Date reading depends on the shared
 * static DateUtils pattern, so the pattern is set before each format call.
 */
package com.lorvivan.homesignuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.FollowupRecordHbp;
import com.fenbetor.library.util.DateUtils;

import java.util.List;

public class FollowupHbpAdapter extends BaseQuickAdapter<FollowupRecordHbp, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FollowupRecordHbp item) {
        bindRecord(helper, item);
    }

    public FollowupHbpAdapter(List<FollowupRecordHbp> data) {
        super(R.layout.hsu_item_personal_followup_record, data);
    }

    protected void bindRecord(BaseViewHolder holder, FollowupRecordHbp record) {
        holder.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        // The static pattern is set per bind, right before the date is parsed.
        DateUtils.PATTERN = "yyyyMMdd";
        holder.setText(R.id.tv_date, DateUtils.format(record.getSfrq00(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_doctor, record.getSfys());
        // The classification text is shown exactly as returned, with no fallback.
        holder.setText(R.id.tv_symptom_status, record.getCcsffl());
    }
}
