/*
 * Shows key/value rows from SuccessItem entries. The value is drawn in the theme color when
 * isLight is true and in the text_assist color otherwise.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.home.bean.SuccessItem;

import java.util.List;

public class SuccessAdapter extends ListAdapter2<SuccessItem>{

    public SuccessAdapter(Context context, List<SuccessItem> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ListViewHolder helper, SuccessItem item, int position) {

        // The key and value are set through one chained call on the same holder.
        helper.setText2(R.id.success_message_key,item.getKey())
                .setText2(R.id.success_message_value,item.getValue());

        // Both branches set a color explicitly, so a reused row never keeps the highlight from an
        // earlier item.
        if(item.isLight()){
            helper.setTextColor3(R.id.success_message_value,
                    mContext.getResources().getColor(R.color.theme));
        }else{
            helper.setTextColor3(R.id.success_message_value,
                    mContext.getResources().getColor(R.color.text_assist));
        }
    }
}
