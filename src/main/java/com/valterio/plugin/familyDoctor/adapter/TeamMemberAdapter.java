/*
 * Lists the doctors of a team. Each row shows the doctor's name, strengths and work type, and its
 * introduction button opens a dialog for that row's doctor.
 */
package com.valterio.plugin.familyDoctor.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.dialog.DoctorIntroductionDialog;
import com.valterio.plugin.familyDoctor.entity.DoctorSummaryEntity;

import java.util.List;

public class TeamMemberAdapter extends RecyclerAdapter<DoctorSummaryEntity.DoctorSummary> {

    public TeamMemberAdapter(Context context, int layoutId, List<DoctorSummaryEntity.DoctorSummary> datas) {
        super(context,layoutId,datas);
    }

    @Override
    protected void convert(ViewHolder holder, final DoctorSummaryEntity.DoctorSummary item, final int position) {
        holder.setText(R.id.tv_doctor_name, item.getDrName());
        // getDrGood fills the skill view, while the work type goes into the expert view on the
        // next line.
        holder.setText(R.id.tv_doctor_skill, item.getDrGood());
        holder.setText(R.id.tv_doctor_expert, item.getWorkTypeName());
        holder.getView(R.id.btn_doctor_introduction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final, so each button opens the dialog for the doctor bound to its own
                // row. The cast requires mContext to be an AppCompatActivity, or else the tap
                // throws ClassCastException.
                DoctorIntroductionDialog.getInstance(item)
                        .show((AppCompatActivity) mContext);
            }
        });
    }
}
