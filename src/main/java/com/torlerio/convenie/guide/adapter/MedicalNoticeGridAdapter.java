/*
 * Fills a grid cell with the rule name of a MedicalGuideRuleDTO. The title view is the only one
 * bound, so the layout id passed to the constructor decides everything else in the cell.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.guide.bean.MedicalGuideRuleDTO;

import java.util.List;

public class MedicalNoticeGridAdapter extends ListAdapter2<MedicalGuideRuleDTO> {

    public MedicalNoticeGridAdapter(Context context, List<MedicalGuideRuleDTO> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    protected void convert(ListViewHolder helper, MedicalGuideRuleDTO item, int position) {
        helper.setText2(R.id.medical_grid_notice_title, item.getRuleName());
    }
}
