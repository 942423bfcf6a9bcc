/*
 * Binds one inpatient stay per row: the admission time formatted by DateUtils3, the department,
 * the doctor, the status text and the total fee with a 元 suffix, all chained on the holder.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.InRecord;
import com.torlerio.convenie.utils.DateUtils3;

import java.util.List;

public class InPatientRecordAdapter  extends CommonRecycleViewAdapter<InRecord> {

   public InPatientRecordAdapter(Context context, List<InRecord> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_in_patient_record;
    }

    @Override
    protected void convert(CommonViewHolder holder, InRecord datas, int position) {
        // The fee is concatenated as it comes, so a total of 350.00 shows as "350.00元". The status
        // is shown as returned, with no mapping here.
        holder.setText(R.id.item_in_patient_record_date,DateUtils3.formatDate(datas.getComeHospTime()))
                .setText(R.id.item_in_patient_record_depart,datas.getDepartName())
                .setText(R.id.item_in_patient_record_doctor,datas.getDoctorName())
                .setText(R.id.item_in_patient_record_type,datas.getStatus())
                .setText(R.id.item_in_patient_record_amount,datas.getTotalFee()+"元");
    }
}
