/*
 * Lists health guide items on a ripple background, each showing a title, a converted date, a type
 * label and the doctor name.
 */
package com.lorvivan.homesignuser.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.HealthGuide;
import com.fenbetor.library.util.DateUtils;

import java.util.List;

public class HealthGuideAdapter extends BaseQuickAdapter<HealthGuide, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HealthGuide item) {
        bindGuide(helper, item);
    }

    public HealthGuideAdapter(List<HealthGuide> data) {
        super(R.layout.hsu_item_health_guide, data);
    }

    protected void bindGuide(BaseViewHolder holder, HealthGuide msg) {
        holder.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        holder.setText(R.id.tv_title, msg.getTitle());
        holder.setText(R.id.tv_date, DateUtils.convertDate(msg.getTime()));
        // The disease and medical type names are joined with a dash, so names A and B show as
        // "A-B".
        holder.setText(R.id.tv_type, msg.getDisTypeName() + "-" + msg.getMedTypeName());
        // An empty or null doctor name is shown as an empty string.
        holder.setText(R.id.tv_doctor, TextUtils.isEmpty(msg.getDrName()) ? "" : msg.getDrName());
    }
}
