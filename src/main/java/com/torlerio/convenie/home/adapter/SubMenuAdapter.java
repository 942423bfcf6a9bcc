/*
 * Binds each MedicalIndexDTO as a sub-menu item: an icon resolved through ApiConfig.getImageUrl
 * with a circular placeholder, and the item's title. The item layout is given by the caller, and
 * convert only delegates to bindSubMenu.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.guide.bean.MedicalIndexDTO;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;

import java.util.List;

public class SubMenuAdapter extends RecyclerAdapter<MedicalIndexDTO> {
    public SubMenuAdapter(Context context, int itemLayoutId, List<MedicalIndexDTO> data) {
        super(context, itemLayoutId, data);
    }

    @Override
    protected void convert(ViewHolder helper, MedicalIndexDTO item, int position) {
        bindSubMenu(helper, item, position);
    }

    /**
     * A protected hook, so a subclass can change the binding while convert stays the same. The
     * icon is loaded before the title is set.
     */
    protected void bindSubMenu(ViewHolder holder, MedicalIndexDTO item, int position) {
        holder.loadImage(R.id.iv_home_sub_menu_icon,
                ApiConfig.getImageUrl(item.getIcon()),
                false,
                R.drawable.default_img_circle);
        holder.setText(R.id.tv_home_sub_menu_title,item.getTitle());

    }
}
