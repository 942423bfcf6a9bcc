/*
 * Lists doctors for consultation, filling name, sex text and work type from each Doctor2 and
 * handing the avatar to AvatarLoader. The gender value is used twice: HsuUtils.getSexName turns it
 * into a label, and it is passed to the avatar loader along with the image URL.
 */
package com.lorvivan.homesignuser.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.Doctor2;
import com.lorvivan.homesignuser.util.AvatarLoader;
import com.lorvivan.homesignuser.util.HsuUtils;

import java.util.List;

public class DoctorConsultAdapter extends BaseQuickAdapter<Doctor2, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, Doctor2 item) {
        bindDoctor(helper, item);
    }

    public DoctorConsultAdapter(List<Doctor2> data) {
        super(R.layout.hsu_item_doctor_consult, data);
    }

    protected void bindDoctor(BaseViewHolder holder, Doctor2 doctor) {
        holder.setText(R.id.tv_name, doctor.getDrName());
        holder.setText(R.id.tv_sex, HsuUtils.getSexName(doctor.getDrGender()));
        holder.setText(R.id.tv_good, doctor.getWorkType());
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        // Uses the base adapter's mContext, and passes the image URL and gender together in one
        // call.
        AvatarLoader.loadDoctorAvatar(mContext, ivAvatar, doctor.getDrImageurl(), doctor.getDrGender());
    }
}
