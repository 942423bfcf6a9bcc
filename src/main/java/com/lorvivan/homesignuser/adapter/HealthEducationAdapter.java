/*
 * Lists health education articles with a title, an optional date and an optional image. Only
 * health type "1" also shows a doctor tag and the browse and enshrine counts. When a URL is
 * present the image loads through AvatarLoader; otherwise the image view is hidden. The doctor,
 * browse and enshrine texts are set for every row, so only their visibility differs between types.
 */
package com.lorvivan.homesignuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.HealthEducation;
import com.lorvivan.homesignuser.util.AvatarLoader;
import com.fenbetor.library.util.DateUtils;

import java.util.List;

public class HealthEducationAdapter extends BaseQuickAdapter<HealthEducation, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HealthEducation item) {
        bindEducation(helper, item);
    }

    public HealthEducationAdapter(List<HealthEducation> data) {
        super(R.layout.hsu_item_health_education, data);
    }

    protected void bindEducation(BaseViewHolder holder, HealthEducation msg) {
        holder.itemView.setBackgroundResource(R.drawable.lib_ripple_bg);
        holder.setText(R.id.tv_title, msg.getTitle());
        // Only a non-empty time is converted. For an empty one, the date text is left as it was.
        if (!TextUtils.isEmpty(msg.getTime()))
            holder.setText(R.id.tv_date, DateUtils.convertDate(msg.getTime()));

        TextView tvDr = holder.getView(R.id.tv_dr);
        TextView tvBrowse = holder.getView(R.id.tv_browse);
        TextView tvEnshrine = holder.getView(R.id.tv_enshrine);
        TextView browse = holder.getView(R.id.browse);
        TextView enshrine = holder.getView(R.id.enshrine);

        if ("1".equals(msg.getHealthType())) {
            tvDr.setVisibility(View.VISIBLE);
            tvBrowse.setVisibility(View.VISIBLE);
            tvEnshrine.setVisibility(View.VISIBLE);
            browse.setVisibility(View.VISIBLE);
            enshrine.setVisibility(View.VISIBLE);
        } else {
            // The doctor tag becomes INVISIBLE and keeps its space, while the count views become
            // GONE and take none.
            tvDr.setVisibility(View.INVISIBLE);
            tvBrowse.setVisibility(View.GONE);
            tvEnshrine.setVisibility(View.GONE);
            browse.setVisibility(View.GONE);
            enshrine.setVisibility(View.GONE);
        }
        // The doctor name is wrapped in brackets, so a name X appears as "[X]".
        holder.setText(R.id.tv_dr, "[" + msg.getDrName() + "]");

        holder.setText(R.id.tv_browse, msg.getBrowse());
        holder.setText(R.id.tv_enshrine, msg.getEnshrine());

        ImageView ivEdu = holder.getView(R.id.iv_edu);
        if (!TextUtils.isEmpty(msg.getImageUrl())) {
            ivEdu.setVisibility(View.VISIBLE);
            // The loader is called only with a non-empty URL.
            AvatarLoader.loadImageOrPlaceholder(mContext, ivEdu, msg.getImageUrl());
        } else {
            ivEdu.setVisibility(View.GONE);
        }
    }
}
