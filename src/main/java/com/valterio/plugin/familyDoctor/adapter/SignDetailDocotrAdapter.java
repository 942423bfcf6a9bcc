/*
 * Lists the doctors on a signing record. Each row shows the doctor's name, the getFwb value in the
 * skill field and a fixed label meaning contracted doctor, and its introduction button opens a
 * dialog about that row's doctor.
 */
package com.valterio.plugin.familyDoctor.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.dialog.DoctorIntroductionDialog;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;

import java.util.List;

public class SignDetailDocotrAdapter extends RecyclerAdapter<SignInfoEntity.ResParam> {
    public SignDetailDocotrAdapter(Context context, int layoutId, List<SignInfoEntity.ResParam> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final SignInfoEntity.ResParam resParam, int position) {
        holder.setText(R.id.tv_doctor_name, resParam.getDrName());
        holder.setText(R.id.tv_doctor_skill, resParam.getFwb());
        // The expert field always shows this fixed label rather than a value from the record.
        holder.setText(R.id.tv_doctor_expert, "签约医生");
        holder.getView(R.id.btn_doctor_introduction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resParam is final, so each listener keeps the record from its own bind. The cast
                // requires mContext to be an AppCompatActivity, or else the tap throws
                // ClassCastException.
                DoctorIntroductionDialog.getInstance(resParam)
                        .show((AppCompatActivity) mContext);
            }
        });
    }
}
