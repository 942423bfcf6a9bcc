/*
 * Renders a doctor row: a photo with a gender-based placeholder, the name, an optional
 * professional title, and a follow badge when the doctor is followed.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.MedicalDoctorDTO;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.GenderUtils;
import com.kaozhibao.mylibrary.http.ApiConfig;

import java.util.List;

public class MedicalDoctorAdapter extends CommonRecycleViewAdapter<MedicalDoctorDTO> {

    public MedicalDoctorAdapter(Context context, List<MedicalDoctorDTO> list) {
        super(context, list);
    }

    @Override
    protected void convert(CommonViewHolder holder, MedicalDoctorDTO medicalDoctorDTO, int pos) {
        // The placeholder is chosen by GenderUtils.isFemale on getSex: the girl image for female,
        // the boy image for anything else.
        holder.loadImage(R.id.item_medical_doctor_img, ApiConfig.getImageUrl(medicalDoctorDTO.getImgUrl()), true,
                GenderUtils.isFemale(medicalDoctorDTO.getSex())?R.mipmap.default_doctor_girl:R.mipmap.default_doctor_boy)
                .setText(R.id.item_medical_doctor_title, medicalDoctorDTO.getDoctorName());

        // An empty title is cleared and its view hidden. A present title is shown again, which
        // matters because a recycled row may have hidden the view before.
        if (StringUtils2.isEmpty(medicalDoctorDTO.getProfessionalTitle())) {
            holder.setText(R.id.item_medical_doctor_assis,"");
            holder.setGone(R.id.item_medical_doctor_assis);
        } else {
            holder.setText(R.id.item_medical_doctor_assis,medicalDoctorDTO.getProfessionalTitle());
            holder.setVisible(R.id.item_medical_doctor_assis,true);
        }

        // Only the status "01" shows the follow badge; null or any other code hides it.
        if("01".equals(medicalDoctorDTO.getFocusStatus())){
            holder.setVisible(R.id.tv_follow,true);

        }else {
            holder.setVisible(R.id.tv_follow,false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_medical_doctor;
    }
}
