/*
 * Drives a building list where one row is styled as selected. clickPosition holds that row's
 * index, and convert compares each bound position with it. Changing it through setClickPosition
 * restyles rows only when they are bound again.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.guide.bean.MedicalBuildingListDTO;

import java.util.List;

public class MedicalBuildAdapter  extends ListAdapter2<MedicalBuildingListDTO> {

    /**
     * Index of the selected row. An int field defaults to 0, so the first building starts
     * selected.
     */
    int clickPosition;

    public MedicalBuildAdapter(Context context, List<MedicalBuildingListDTO> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    protected void convert(ListViewHolder helper, MedicalBuildingListDTO item, int position) {
        // The selected row shows the tip view, a theme-colored title and a white background. Other
        // rows hide the tip and use the common text color on the content background. Both branches
        // set all three so recycled rows are reset.
        if(position==clickPosition){
            helper.setVisible(R.id.item_medical_build_tip,true)
            .setTextColor3(R.id.item_medical_build_title,mContext.getResources().getColor(R.color.theme))
            .setBackgroundRes(R.id.item_medical_build_layout,R.color.white);
        }else {
            helper.setVisible(R.id.item_medical_build_tip,false)
                    .setTextColor3(R.id.item_medical_build_title,mContext.getResources().getColor(R.color.text_common))
                    .setBackgroundRes(R.id.item_medical_build_layout,R.color.bg_content);
        }
        helper.setText2(R.id.item_medical_build_title,item.getBuildingName());
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }
}
