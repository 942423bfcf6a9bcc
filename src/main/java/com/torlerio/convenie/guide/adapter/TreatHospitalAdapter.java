/*
 * Binds hospital entries of the medical guide list: icon, full name, level and a single line of
 * service-facility tags joined from the item's service list.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.kaozhibao.mylibrary.http.ApiConfig;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * @function 就医指南列表适配器
 */

public class TreatHospitalAdapter extends CommonRecycleViewAdapter<MedicalGuideDTO> {
    public TreatHospitalAdapter(Context context, List<MedicalGuideDTO> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_treat_hospital;
    }

    @Override
    protected void convert(CommonViewHolder holder, MedicalGuideDTO item, int position) {
        // A non-empty icon path is made into a full URL by ApiConfig.getImageUrl and loaded with
        // hosp_default_logo as fallback; with no path the default logo is shown directly.
        if (!StringUtils.isEmpty(item.getMedicalIcon())) {
            holder.loadImage(R.id.iv_hospital_icon, ApiConfig.getImageUrl(item.getMedicalIcon()), true, R.drawable.hosp_default_logo);
        } else {
            holder.loadImageRes(R.id.iv_hospital_icon, R.drawable.hosp_default_logo, false);
        }
        holder.setText(R.id.tv_hospital_name, item.getFullName());
        holder.setText(R.id.tv_iv_hospital_level, item.getHospLevel());
        //服务设施标签拼接
        StringBuilder sb = new StringBuilder();
        List<String> list = item.getMedicalServiceList(); //拿出所有服务设施集合
        // Tags are joined with "  |  " between positions, and a separator follows every index but
        // the last even when that entry is empty: ["Wi-Fi", "", "Parking"] gives "Wi-Fi  |    |
        // Parking".
        if (null != list && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i))) {
                    sb.append(list.get(i));
                }
                if (i < list.size() - 1) {
                    sb.append("  |  ");
                }
            }
        } else {
            // A null or empty list shows the single tag 到院导航 instead of a blank line.
            sb.append("到院导航");
        }
        holder.setText(R.id.tv_hospital_tab, sb.toString());//服务设施列表
    }
}
