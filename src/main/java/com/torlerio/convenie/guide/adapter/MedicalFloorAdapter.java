/*
 * Lists the floors of a building: the floor number as plain text and the floor's layout
 * description as HTML. The search term from setSelect is wrapped in a colored font tag inside the
 * description.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.guide.bean.MedicalBuildingDTO;
import com.torlerio.convenie.net.utils.StringUtils2;

import java.util.List;

public class MedicalFloorAdapter extends ListAdapter2<MedicalBuildingDTO> {

    private String select;

    public void setSelect(String select) {
        this.select = select;
    }

    public MedicalFloorAdapter(Context context, List<MedicalBuildingDTO> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    protected void convert(ListViewHolder helper, MedicalBuildingDTO item, int position) {
        helper.setText2(R.id.item_medical_floor_title,item.getFloorNo());

        String content = item.getFloorLayout();
        // No highlighting happens when the layout text is null or the search term is empty. For
        // example, select "Pharmacy" in "1F Pharmacy, Lobby" colors just that word.
        if (content != null && !StringUtils2.isEmpty(select)) {
            // highlight the search text literally
            content = content.replace(select, "<font color=\"#196FFA\">" + select + "</font>");
        }
        helper.setHtmlText(R.id.item_medical_floor_content,content);
    }
}
