/*
 * Binds HealthInfoDTO items to item_news_test rows. Each row shows the item's image, its title and
 * the getExplain text as the subtitle.
 */
package com.torlerio.convenie.news.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.kaozhibao.mylibrary.http.ApiConfig;

import java.util.List;

public class SelfTestAdapter extends CommonRecycleViewAdapter<HealthInfoDTO> {
    public SelfTestAdapter(Context context, List<HealthInfoDTO> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_news_test;
    }

    @Override
    protected void convert(CommonViewHolder holder, HealthInfoDTO item, int position) {
        // The image URL is passed to loadImage unchanged, without the ApiConfig.getFullUrl step
        // BaiKeAdapter applies. The false flag and default_img_rect are passed along with it.
        holder.loadImage(R.id.item_news_test_img, item.getImgUrl(), false, R.drawable.default_img_rect);
        holder.setText(R.id.tv_item_title,item.getTitle());
        holder.setText(R.id.tv_item_subtitle,item.getExplain());
    }
}
