/*
 * Renders a hospital row in a RecyclerView from a MedicalGuideDTO: an icon with a default logo
 * fallback, a follow marker beside the name, the full name with the current search term
 * highlighted, distance plus address, and the hospital level. The search term lives in select and
 * is set through setSelect, so it only affects rows bound after it changes.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.kaozhibao.mylibrary.http.ApiConfig;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class HospitalAdapter extends CommonRecycleViewAdapter<MedicalGuideDTO> {
    /**
     * Current search text; when it is null or empty, convert skips highlighting.
     */
    private String select;

    public void setSelect(String select) {
        this.select = select;
    }

    public HospitalAdapter(Context context, List<MedicalGuideDTO> list) {
        super(context, list);
    }

    @Override
    protected void convert(CommonViewHolder holder, MedicalGuideDTO datas, int position) {
        if(!StringUtils.isEmpty(datas.getMedicalIcon())){
            holder.loadImage(R.id.iv_hospital_icon, ApiConfig.getImageUrl(datas.getMedicalIcon()), true,
                    R.drawable.hosp_default_logo);
        }else {
            holder.loadImageRes(R.id.iv_hospital_icon, R.drawable.hosp_default_logo, false);
        }
        // A focus status of "01" shows the follow drawable beside the name. Any other value,
        // including null, clears the compound drawables so a recycled row does not keep an earlier
        // marker.
        if("01".equals(datas.getFocusStatus())){
            holder.setCompoundDrawables(R.id.tv_name,null,null,
                    mContext.getResources().getDrawable(R.drawable.hospital_list_follow),null);

        }else {
            holder.setCompoundDrawables(R.id.tv_name,null,null,
                    null,null);
        }
        String content = datas.getFullName();
        // The replace is literal, case-sensitive and covers every match. For example, select
        // "Central" on "City Central Hospital" gives "City <font color=\"#196FFA\">Central</font>
        // Hospital".
        if (content != null && !StringUtils2.isEmpty(select)) {
            // highlight the search text literally
            content = content.replace(select, "<font color=\"#196FFA\">" + select + "</font>");
        }
        holder.setHtmlText(R.id.tv_name,content );
        // With no distance only the address shows. Otherwise distance "2.5" and address "X Road"
        // become "2.5km | X Road".
        if (StringUtils2.isEmpty(datas.getDistance())) {
            holder.setText(R.id.tv_address, datas.getAddress());
        } else {
            holder.setText(R.id.tv_address, datas.getDistance() + "km" + " | "+datas.getAddress());
        }

        holder.setText(R.id.tv_level,datas.getHospLevel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_hospital;
    }
}
