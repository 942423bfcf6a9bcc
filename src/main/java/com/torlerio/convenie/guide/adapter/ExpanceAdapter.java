/*
 * Binds each Expance item held by a ListAdapter2 to a row layout, filling four text views with its
 * date and three fee values taken straight from the bean.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.guide.bean.Expance;

import java.util.List;

public class ExpanceAdapter extends ListAdapter2<Expance> {

    public ExpanceAdapter(Context context, List<Expance> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    protected void convert(ListViewHolder helper, Expance item, int position) {
        // The four writes are chained on the helper: the date goes to the date view and each fee
        // getter goes to its own fee view.
        helper.setText2(R.id.item_expance_date,item.getData())
                .setText2(R.id.item_expance_gua_fee,item.getFee())
                .setText2(R.id.item_expance_orig_fee,item.getoFee())
                .setText2(R.id.item_expance_check_fee,item.getcFee());
    }
}
