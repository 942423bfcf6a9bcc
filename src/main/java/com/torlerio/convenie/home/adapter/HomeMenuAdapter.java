/*
 * Fills item_home_menu_list rows with each MedicalIndexDTO's title and its icon. The icon is
 * resolved to a full address with ApiConfig.getImageUrl before loading.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.guide.bean.MedicalIndexDTO;
import com.kaozhibao.mylibrary.http.ApiConfig;

import java.util.List;

public class HomeMenuAdapter extends CommonRecycleViewAdapter<MedicalIndexDTO> {
    public HomeMenuAdapter(Context context, List<MedicalIndexDTO> list) {
        super(context, list);
    }

    @Override
    protected void convert(CommonViewHolder holder, MedicalIndexDTO bean, int position) {
        // Text and image are set through one chained call on the same holder, and no placeholder
        // drawable is passed for the icon.
        holder.setText(R.id.item_home_menu_title, bean.getTitle())
                .loadImage(R.id.item_home_menu_icon, ApiConfig.getImageUrl(bean.getIcon()), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_menu_list;
    }
}
