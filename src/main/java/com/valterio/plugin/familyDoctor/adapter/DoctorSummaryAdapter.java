/*
 * Binds doctor summaries to list rows, putting the doctor's name and work type into two text views
 * of the layout given to the constructor.
 */
package com.valterio.plugin.familyDoctor.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.entity.DoctorSummaryEntity;

import java.util.List;

public class DoctorSummaryAdapter extends RecyclerAdapter<DoctorSummaryEntity.DoctorSummary> {
    public DoctorSummaryAdapter(Context context, int layoutId, List<DoctorSummaryEntity.DoctorSummary> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DoctorSummaryEntity.DoctorSummary doctorSummary, int position) {
        // Both views are set on every bind, so a reused row never keeps the previous doctor's
        // values.
        holder.setText(R.id.tv_doctor_name, doctorSummary.getDrName());
        holder.setText(R.id.tv_doctor_expert, doctorSummary.getWorkTypeName());
    }

}
