/*
 * Lays out MenuRole entries as grid cells with lib_item_pager_grid, each showing the menu's image
 * and name; convert only forwards to bindItem.
 */
package com.lorvivan.homesignuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.fenbetor.library.entity.MenuRole;

import java.util.List;

public class ServiceFacilitateAdapter extends BaseQuickAdapter<MenuRole, BaseViewHolder> {

    public ServiceFacilitateAdapter(List<MenuRole> data) {
        super(R.layout.lib_item_pager_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuRole item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, MenuRole itemData) {
        // getMenuImgRes must return a valid drawable resource id, because it goes straight to
        // setImageResource.
        holder.setImageResource(R.id.iv_indicator, itemData.getMenuImgRes());
        holder.setText(R.id.tv_indicator, itemData.getMenuName());
    }
}
