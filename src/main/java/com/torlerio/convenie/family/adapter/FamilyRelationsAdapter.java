/*
 * Shows each FamilyRelationDTO's relation name in a TextView and marks one row as selected through
 * its enabled state; the owning screen sets the selected position and then refreshes the list.
 */
package com.torlerio.convenie.family.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.family.bean.FamilyRelationDTO;

import java.util.List;

/**
 * @Description:关系列表适配器
 */
public class FamilyRelationsAdapter extends ListAdapter2<FamilyRelationDTO> {

    /**
     * Position of the selected row; -1 means none, so every row is drawn disabled.
     */
    private int select=-1;

    public FamilyRelationsAdapter(Context context, List<FamilyRelationDTO> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, FamilyRelationDTO familyRelationDTO, int position) {
        TextView tv = (TextView) viewHolder.getView(R.id.tv_family_relation);
        tv.setText(familyRelationDTO.getRelationName());
        if (position == select) {
            tv.setEnabled(true);
        } else {
            tv.setEnabled(false);
        }
    }

    public int getSelect() {
        return select;
    }

    /**
     * Only stores the value; callers must call notifyDataSetChanged for the rows to redraw.
     */
    public void setSelect(int select) {
        this.select = select;
    }
}
