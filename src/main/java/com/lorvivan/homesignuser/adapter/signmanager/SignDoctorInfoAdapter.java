/*
 * Binds one doctor row inside a team's nested list, showing the doctor's name and a head icon
 * chosen by gender.
 */
package com.lorvivan.homesignuser.adapter.signmanager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.signmanager.DoctorInfo;
import com.fenbetor.library.util.StringUtil;

import java.util.List;

public class SignDoctorInfoAdapter extends BaseQuickAdapter {

    public SignDoctorInfoAdapter(final List doctors) {
        super(R.layout.hsu_item_sign_manager_doctor_info, doctors);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item is cast to DoctorInfo, so the list handed in must hold only that type.
        bindDoctor(helper, (DoctorInfo) item);
    }

    protected void bindDoctor(BaseViewHolder helper, DoctorInfo doctor) {
        helper.setText(R.id.tv_name, StringUtil.checkNull(doctor.getMemDrName(), ""));
        // The gender code "2" selects the female icon. Any other value, including null, selects
        // the male one.
        helper.setImageResource(R.id.iv_head, "2".equals(doctor.getDrGender()) ? R.drawable.hsu_icon_doctor_female : R.drawable.hsu_icon_doctor_male);
    }
}
