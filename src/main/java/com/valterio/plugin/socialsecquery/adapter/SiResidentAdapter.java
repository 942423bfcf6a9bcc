/*
 * Binds resident social insurance records by year. Each row shows the formatted year and a
 * container rebuilt with five label and value lines: pay base, account balance, principal
 * increase, interest increase and actual payment. convert clears and refills the container on
 * every bind. createItemView lays out each line with the label on the left and the value
 * right-aligned.
 */
package com.valterio.plugin.socialsecquery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.SiResidentEntity;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;

import java.util.List;

public class SiResidentAdapter extends RecyclerAdapter<SiResidentEntity.SiResident> {

    public SiResidentAdapter(Context context, int layoutId, List<SiResidentEntity.SiResident> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SiResidentEntity.SiResident item, int position) {
        holder.setText(R.id.tv_si_resident_date, DateFormatter.format(item.getYear()));
        LinearLayout ll_detail=(LinearLayout)holder.getView(R.id.ll_si_resident_detail);
        // Cleared before adding, so a recycled row does not keep the previous record's five lines.
        ll_detail.removeAllViews();
        // Each value always gets the yuan sign prepended, so 1200 shows as ¥1200; the string
        // passed as right is therefore never null for these lines.
        ll_detail.addView(createItemView("个人实缴基数","¥"+item.getPayBaes()));
        ll_detail.addView(createItemView("个人账户余额","¥"+item.getAccountBalance()));
        ll_detail.addView(createItemView("个人本金增加","¥"+item.getAccountAdd()));
        ll_detail.addView(createItemView("个人利息增加", "¥"+item.getAccountLsAdd()));
        ll_detail.addView(createItemView("个人实缴金额","¥"+item.getAccountPay()));
    }

    /**
     * Builds a horizontal line with 8dp vertical padding. The label has a 20dp left margin. The
     * value sits in a weight-1 view with a 20dp right margin and right gravity, so it takes the
     * remaining width and sits against the row's right edge. A null value shows as empty.
     */
    private View createItemView(String left, String right) {
        LinearLayout ll_item = new LinearLayout(mContext);
        ll_item.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_item.setPadding(0, DensityUtil.dp2px(8), 0, DensityUtil.dp2px(8));
        ll_item.setLayoutParams(layoutParams);
        TextView tv_street_name = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(DensityUtil.dp2px(20), 0, 0, 0);
        tv_street_name.setText(left);
        tv_street_name.setTextColor(Color.parseColor("#606060"));
        tv_street_name.setTextSize(14);
        tv_street_name.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the value view expand over the leftover width, which is what lets right
        // gravity place its text at the end of the row.
        layoutParams2.weight = 1;
        layoutParams2.setMargins(0, 0, DensityUtil.dp2px(20), 0);
        TextView tv_num = new TextView(mContext);
        tv_num.setText(right == null ? "" : right);
        tv_num.setTextColor(Color.parseColor("#9d9d9d"));
        tv_num.setGravity(Gravity.RIGHT);
        tv_num.setTextSize(14);
        tv_num.setLayoutParams(layoutParams2);
        ll_item.addView(tv_street_name);
        ll_item.addView(tv_num);
        return ll_item;
    }
}
