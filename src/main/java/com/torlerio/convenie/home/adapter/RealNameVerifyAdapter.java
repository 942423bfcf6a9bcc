/*
 * Lists real-name verification items in item_real_name_verify rows. Each row's tv_permission view
 * gets the item's text, and it is enabled only when the item reports isReach.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.home.bean.RealNamePrimary;

import java.util.List;

public class RealNameVerifyAdapter extends CommonRecycleViewAdapter<RealNamePrimary> {

    public RealNameVerifyAdapter(Context mContext, List<RealNamePrimary> list) {
        super(mContext, list);
    }

    @Override
    protected void convert(CommonViewHolder holder, RealNamePrimary bean, int position) {
        holder.setText(R.id.tv_permission, bean.getPrimary());
        // The enabled state is set on every bind, so a recycled row never keeps the state of the
        // item it showed before.
        holder.findView(R.id.tv_permission).setEnabled(bean.isReach());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_real_name_verify;
    }
}
