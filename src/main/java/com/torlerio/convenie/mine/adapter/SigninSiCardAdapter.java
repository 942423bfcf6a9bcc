/*
 * Lists social insurance card numbers with a selected state. A checked card shows the check mark
 * and a blue separator. An unchecked card hides the mark and uses a grey separator.
 */
package com.torlerio.convenie.mine.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.mine.bean.SiCardInfo;

import java.util.List;

public class SigninSiCardAdapter extends ListAdapter2<SiCardInfo>{
    private int checkedColor;
    private int normalColor;

    public SigninSiCardAdapter(Context context, List<SiCardInfo> items, int layoutId) {
        super(context, items, layoutId);
        // Both colours are resolved once here and reused for every row.
        checkedColor = context.getResources().getColor(R.color.color_2D75FF);
        normalColor = context.getResources().getColor(R.color.color_D4D4D4);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, SiCardInfo item, int position) {
        // Each row is reset to the unchecked state before the checked test, so a view never keeps
        // a previous item's selection.
        viewHolder.setGone(R.id.iv_checked_icon);
        viewHolder.getView(R.id.splite_si_card_item).setBackgroundColor(normalColor);

        if (item.isChecked()) {
            viewHolder.setVisible(R.id.iv_checked_icon, true);
            viewHolder.getView(R.id.splite_si_card_item).setBackgroundColor(checkedColor);
        }

        viewHolder.setText2(R.id.tv_si_card, item.getCardNo());
    }
}
