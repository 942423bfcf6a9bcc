/*
 * Shows each HelpCenter2 entry as a single line of question text, placed in the item_notice_title
 * view of the item_help_center2 layout.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.home.bean.HelpCenter2;

import java.util.List;

public class HelpCenter2Adapter extends CommonRecycleViewAdapter<HelpCenter2> {
    public HelpCenter2Adapter(Context context, List<HelpCenter2> list) {
        super(context, list);
    }

    @Override
    protected void convert(CommonViewHolder holder, HelpCenter2 bean, int position) {
        // Only the question is bound; the rest of the bean is not shown in this row.
        holder.setText(R.id.item_notice_title, bean.getQuestion());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_help_center2;
    }
}
