/*
 * Shows department rows with an icon and a name. The search term stored by setSelect is
 * highlighted inside the name with HTML font tags, which setHtmlText renders.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.MedicalDepartDTO;
import com.torlerio.convenie.net.utils.StringUtils2;

import java.util.List;

public class MedicalDepartAdapter extends CommonRecycleViewAdapter<MedicalDepartDTO> {
    private String select;

    public void setSelect(String select) {
        this.select = select;
    }

    public MedicalDepartAdapter(Context context, List<MedicalDepartDTO> list) {
        super(context, list);
    }

    @Override
    protected void convert(CommonViewHolder holder, MedicalDepartDTO medicalDepartDTO, int pos) {
        // The icon URL is used as given, without ApiConfig.getImageUrl, and no fallback resource
        // is supplied.
        holder.loadImage(R.id.item_medical_icon, medicalDepartDTO.getIconUrl(), false);
        String title = medicalDepartDTO.getDepartName();
        // Case-sensitive, literal replace of every match. For example, select "Surgery" in
        // "General Surgery" becomes "General <font color=\"#196FFA\">Surgery</font>".
        if (title != null && !StringUtils2.isEmpty(select)) {
            // highlight the search text literally
            title = title.replace(select, "<font color=\"#196FFA\">" + select + "</font>");
        }
        holder.setHtmlText(R.id.item_medical_depart_title, title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_medical_depart;
    }
}
