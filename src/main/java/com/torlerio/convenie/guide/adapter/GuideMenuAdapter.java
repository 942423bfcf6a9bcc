/*
 * Fills a menu row with a MedicalGuideMenuDTO's title and icon. The icon path is passed through
 * ApiConfig.getImageUrl to get a loadable address, and the result goes to the holder's
 * setImageUrl.
 */
package com.torlerio.convenie.guide.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.guide.bean.MedicalGuideMenuDTO;
import com.kaozhibao.mylibrary.http.ApiConfig;

import java.util.List;

/**
 * 医疗指引menu
 */
public class GuideMenuAdapter extends ListAdapter2<MedicalGuideMenuDTO> {

    /**
     * Passes no initial list, so only the context and the layout id go to ListAdapter2.
     */
    public GuideMenuAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public GuideMenuAdapter(Context context, List<MedicalGuideMenuDTO> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    protected void convert(ListViewHolder helper, MedicalGuideMenuDTO item, int position) {
        helper.setText2(R.id.item_guide_menu_title, item.getTitle())
                .setImageUrl(R.id.item_guide_menu_img, ApiConfig.getImageUrl(item.getIcon()));
    }
}
