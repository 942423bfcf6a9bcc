/*
 * Binds each HealthInfoDTO to a row of a ListAdapter2 list by loading only its image. The item's
 * relative image path is turned into a full address with ApiConfig.getFullUrl. The caller supplies
 * the row layout id.
 */
package com.torlerio.convenie.news.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.kaozhibao.mylibrary.http.ApiConfig;

import java.util.List;

public class BaiKeAdapter extends ListAdapter2<HealthInfoDTO> {
    public BaiKeAdapter(Context context, List<HealthInfoDTO> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, HealthInfoDTO item, int position) {
        viewHolder.setImageUrl(R.id.item_news_baike_img, ApiConfig.getFullUrl(item.getImgUrl()));
    }
}
