/*
 * Binds the MedicalGuideRuleDTO rule name into the list item's title view, so each rule appears as
 * one plain text row in the layout the caller supplies.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.guide.bean.MedicalGuideRuleDTO;

import java.util.List;

public class MedicalNoticeListAdapter extends ListAdapter2<MedicalGuideRuleDTO> {

    public MedicalNoticeListAdapter(Context context, List<MedicalGuideRuleDTO> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    protected void convert(ListViewHolder helper, MedicalGuideRuleDTO item, int position) {
        helper.setText2(R.id.item_medical_notice_list_title, item.getRuleName());
    }
}
