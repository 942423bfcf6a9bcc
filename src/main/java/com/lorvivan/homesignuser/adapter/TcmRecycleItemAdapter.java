/*
 * Shows a numbered circular label for each choice item. The label is filled green when the item
 * has a selection and outlined otherwise.
 */
package com.lorvivan.homesignuser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.ChoiceItem;

import java.util.List;

public class TcmRecycleItemAdapter extends BaseQuickAdapter<ChoiceItem,BaseViewHolder> {

    public TcmRecycleItemAdapter(List dataModes) {
        super(R.layout.hsu_list_view_item_text, dataModes);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder itemViewHolder, ChoiceItem item) {
        final TextView labelText = (TextView) itemViewHolder.getConvertView().findViewById(R.id.tv_label);
        // A select index of -1 marks the item as unanswered; any other value counts as answered.
        if (item.getSelectIndex() != -1) {
               labelText.setBackgroundResource(R.drawable.hsu_full_green_cycle_max);
               labelText.setTextColor(labelText.getContext().getResources().getColor(R.color.hsu_white));
        } else {
            labelText.setBackgroundResource(R.drawable.hsu_full_white_cycle_gray_border_max);
            labelText.setTextColor(labelText.getContext().getResources().getColor(R.color.hsu_green));
        }

        // Numbering starts at 1 after any header rows: with one header, the item at layout
        // position 1 shows "1".
        labelText.setText("" + (itemViewHolder.getLayoutPosition() - getHeaderLayoutCount() + 1));
    }
}
