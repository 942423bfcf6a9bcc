/*
 * Binds each MedicalIndexDTO to a banner item by loading its icon, resolved to a full address
 * through ApiConfig.getImageUrl, into iv_banner. The item layout is passed in by the caller, and
 * convert only delegates to bindBanner.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;

import com.torlerio.convenie.R;
import com.torlerio.convenie.guide.bean.MedicalIndexDTO;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;

import java.util.List;

public class BannerAdapter extends RecyclerAdapter<MedicalIndexDTO> {
    public BannerAdapter(Context context, int itemLayoutId, List<MedicalIndexDTO> data) {
        super(context, itemLayoutId, data);
    }

    @Override
    protected void convert(ViewHolder helper, MedicalIndexDTO item, int position) {
        bindBanner(helper, item, position);
    }

    /**
     * A protected hook, so a subclass can change how a banner binds without overriding convert.
     * default_img_rect is the placeholder drawable passed for the load.
     */
    protected void bindBanner(ViewHolder holder, MedicalIndexDTO item, int position) {
        holder.loadImage(R.id.iv_banner,
                ApiConfig.getImageUrl(item.getIcon()),
                false,
                R.drawable.default_img_rect);
    }
}
