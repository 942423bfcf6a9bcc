/*
 * Binds doctor items into a recycler list row. Each row has a photo with a placeholder chosen by
 * sex, the name, an optional grade label and a follow marker. Every conditional sets the view
 * state both ways, because a reused row keeps whatever an earlier item set on it.
 */
package com.torlerio.convenie.appointment.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.bean.AppoDoctor;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.GenderUtils;

import java.util.List;

/**
 * 医生列表
 */

public class AppoDoctorAdapter extends CommonRecycleViewAdapter<AppoDoctor> {

    public AppoDoctorAdapter(Context context, List<AppoDoctor> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_appo_doctor;
    }

    @Override
    protected void convert(CommonViewHolder holder, AppoDoctor item, int position) {
        // The placeholder is the girl image when GenderUtils.isFemale accepts the sex value. Any
        // other value, null included, gives the boy image.
        holder.loadImage(R.id.item_appo_doctor_img, item.getPhoto(), true, GenderUtils.isFemale(item.getSex()) ? R.mipmap.default_doctor_girl : R.mipmap.default_doctor_boy);

        holder.setText(R.id.item_appo_doctor_title, item.getName());
        // An empty grade clears the text and hides the label, so no blank gap is left in the row.
        if(StringUtils2.isEmpty(item.getGradeName())){
            holder.setText(R.id.item_appo_doctor_assis, "");
            holder.setGone(R.id.item_appo_doctor_assis);
        }else{
            holder.setText(R.id.item_appo_doctor_assis, item.getGradeName());
            holder.setVisible(R.id.item_appo_doctor_assis, true);
        }

        // Only the exact status "01" shows the follow marker. Null or any other value hides it.
        if("01".equals(item.getFocusStatus())){
            holder.setVisible(R.id.tv_follow,true);
        }else{
            holder.setVisible(R.id.tv_follow,false);
        }
    }
}
