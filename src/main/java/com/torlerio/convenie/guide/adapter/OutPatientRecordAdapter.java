/*
 * Binds outpatient visit records into a list, one item per record, using the
 * item_out_patient_record layout. The date goes through DateUtils3.format; department, doctor and
 * number are set as given; one amount title and value pair is chosen by which fee field is filled.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.OutRecord;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DateUtils3;

import java.util.List;

public class OutPatientRecordAdapter extends CommonRecycleViewAdapter<OutRecord> {
    public OutPatientRecordAdapter(Context context, List<OutRecord> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_out_patient_record;
    }

    @Override
    protected void convert(CommonViewHolder holder, OutRecord item, int position) {
        holder.setText(R.id.item_out_patient_record_date, DateUtils3.format(item.getRegTime()))
                .setText(R.id.item_out_patient_record_depart, item.getDepartName())
                .setText(R.id.item_out_patient_record_doctor, item.getDoctorName())
                .setText(R.id.item_out_patient_record_no,item.getRegNo());
        // Registration fee takes priority over total fee: with regFee "5" and totalFee "30" the
        // item reads 挂号费 / 5元, and the total fee shows only when regFee is empty.
        if (!StringUtils2.isEmpty(item.getRegFee())) {
            holder.setText(R.id.item_out_patient_record_amount_title, "挂号费")
                    .setText(R.id.item_out_patient_record_amount, item.getRegFee() + "元");
        } else if (!StringUtils2.isEmpty(item.getTotalFee())) {
            holder.setText(R.id.item_out_patient_record_amount_title, "总费用")
                    .setText(R.id.item_out_patient_record_amount, item.getTotalFee() + "元");
        }else {
            // With neither fee, both views are still set, so text left from an earlier binding of
            // this view is replaced by a neutral title and an empty amount.
            holder.setText(R.id.item_out_patient_record_amount_title, "费用")
                    .setText(R.id.item_out_patient_record_amount, "");
        }
    }

}
