/*
 * Binds transfer records to list rows through the ListAdapter2 base, using the row layout the
 * caller passes as layoutId, and shows each record's name and icon.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.home.bean.TransferRecord;

import java.util.List;

public class TransferAdapter extends ListAdapter2<TransferRecord> {
    public TransferAdapter(Context context, List<TransferRecord> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ListViewHolder holder, TransferRecord transferRecord, int position) {
        // The sex value is stored as the icon's tag and also passed to setImageUrl with a null
        // URL, so the view holder chooses the icon from it.
        holder.getView(R.id.item_transfer_list_icon).setTag(transferRecord.getSex());
        holder.setText2(R.id.item_transfer_list_name, transferRecord.getName())
                .setImageUrl(R.id.item_transfer_list_icon, null, true, transferRecord.getSex());
    }
}
