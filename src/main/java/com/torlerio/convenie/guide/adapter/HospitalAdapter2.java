/*
 * Renders a hospital row without search highlighting or a follow marker, and hides the divider
 * under the final item. The constructor keeps its own reference to the list it hands to
 * CommonRecycleViewAdapter. convert compares the bound position with that list's size to decide
 * whether the divider shows.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;
import android.view.View;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.kaozhibao.mylibrary.http.ApiConfig;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class HospitalAdapter2 extends CommonRecycleViewAdapter<MedicalGuideDTO> {

    /**
     * The same list object passed to the superclass; it is used only for its size when deciding
     * which row is last.
     */
    private List<MedicalGuideDTO> datas;
    public HospitalAdapter2(Context context, List<MedicalGuideDTO> list) {
        super(context, list);
        this.datas=list;
    }

    @Override
    protected void convert(CommonViewHolder holder, MedicalGuideDTO datas, int position) {
        // A missing or empty icon path falls back to the default logo resource instead of loading
        // a URL.
        if(!StringUtils.isEmpty(datas.getMedicalIcon())){
            holder.loadImage(R.id.iv_hospital_icon, ApiConfig.getImageUrl(datas.getMedicalIcon()), true,
                    R.drawable.hosp_default_logo);
        }else {
            holder.loadImageRes(R.id.iv_hospital_icon, R.drawable.hosp_default_logo, false);
        }
        holder.setHtmlText(R.id.tv_name, datas.getFullName());
        if (StringUtils2.isEmpty(datas.getDistance())) {
            holder.setText(R.id.tv_address, datas.getAddress());
        } else {
            holder.setText(R.id.tv_address, datas.getDistance() + "km" + " | "+datas.getAddress());
        }

        holder.setText(R.id.tv_level,datas.getHospLevel());

        // hide the divider under the last item
        if(position==this.datas.size()-1){
            // Both branches are needed because recycled views keep their last visibility. With
            // five items, only position 4 hides the divider.
            holder.findView(R.id.viewDivider).setVisibility(View.GONE);
        }else{
            holder.findView(R.id.viewDivider).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_hospital2;
    }
}
