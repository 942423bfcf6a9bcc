/*
 * Binds each insurance contribution entry to a list row: the insurance name is coloured by its
 * type, and a container in the row is refilled with six label and value lines built in code. For
 * each bound row, convert picks a colour from the name, clears the detail container, and appends
 * one line per amount through createItemView. isEmptyOrNull decides whether a value is shown or
 * left blank. Amounts get a yuan sign prefix, while the contribution rate gets a percent suffix.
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
import com.valterio.plugin.socialsecquery.entity.PayInfoEntity;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

import java.util.List;

public class PayInfoDetailAdapter extends RecyclerAdapter<PayInfoEntity.ListItem> {

    public PayInfoDetailAdapter(Context context, int layoutId, List<PayInfoEntity.ListItem> datas) {
        super(context, layoutId, datas);
    }

    @SuppressWarnings("all")
    @Override
    protected void convert(ViewHolder holder, PayInfoEntity.ListItem item, int position) {

        // When the name is empty, no colour is applied here, so the name and tip views keep
        // whatever colours they already carry; the name text is still set below.
        if (!StringUtils2.isEmpty(item.getName())) {
            //设置名字前面小白点的颜色,以及保险名字的颜色
            String str = item.getName();
            // Matches the exact name string, with one case each for work injury, unemployment,
            // medical, maternity and pension insurance. Each case paints the name text and the tip
            // view's background in the same colour. Medical, maternity and any unmatched name all
            // share #196FFA.
            switch (str) {
                case "工伤保险":
                    holder.setTextColor(R.id.tv_pay_info_name, Color.parseColor("#FF3B3B"));
                    holder.setBackgroundColor(R.id.tv_pay_info_tip, Color.parseColor("#FF3B3B"));
                    break;
                case "失业保险":
                    holder.setTextColor(R.id.tv_pay_info_name, Color.parseColor("#ff8f1f"));
                    holder.setBackgroundColor(R.id.tv_pay_info_tip, Color.parseColor("#ff8f1f"));
                    break;
                case "医疗保险":
                    holder.setTextColor(R.id.tv_pay_info_name, Color.parseColor("#196FFA"));
                    holder.setBackgroundColor(R.id.tv_pay_info_tip, Color.parseColor("#196FFA"));
                    break;
                case "生育保险":
                    holder.setTextColor(R.id.tv_pay_info_name, Color.parseColor("#196FFA"));
                    holder.setBackgroundColor(R.id.tv_pay_info_tip, Color.parseColor("#196FFA"));
                    break;
                case "养老保险":
                    holder.setTextColor(R.id.tv_pay_info_name, Color.parseColor("#46BE57"));
                    holder.setBackgroundColor(R.id.tv_pay_info_tip, Color.parseColor("#46BE57"));
                    break;
                default:
                    holder.setTextColor(R.id.tv_pay_info_name, Color.parseColor("#196FFA"));
                    holder.setBackgroundColor(R.id.tv_pay_info_tip, Color.parseColor("#196FFA"));
                    break;
            }
        }
        holder.setText(R.id.tv_pay_info_name, item.getName());
        LinearLayout ll_detail = (LinearLayout) holder.getView(R.id.ll_pay_info_detail);
        // Rows are recycled, so the previous item's lines are removed first; without this, every
        // rebind would append six more lines.
        ll_detail.removeAllViews();
        // A value is shown only when isEmptyOrNull is false: accountPay "120.5" shows as ¥120.5,
        // while null, "" or the text "null" leaves the right side empty.
        ll_detail.addView(createItemView("账户划拨金额", isEmptyOrNull(item.getAccountPay()) ? "" : "¥" + item.getAccountPay()));
        ll_detail.addView(createItemView("个人月缴费基数", isEmptyOrNull(item.getSelfPayBase()) ? "" : "¥" + item.getSelfPayBase()));
        ll_detail.addView(createItemView("个人缴费金额", isEmptyOrNull(item.getSelfPay()) ? "" : "¥" + item.getSelfPay()));
        ll_detail.addView(createItemView("单位缴费金额", isEmptyOrNull(item.getCorpPay()) ? "" : "¥" + item.getCorpPay()));
        // The rate takes a percent suffix instead of the currency sign, so "20" shows as 20%.
        ll_detail.addView(createItemView("单位缴费比例", isEmptyOrNull(item.getCorpPayRate()) ? "" : item.getCorpPayRate() + "%"));
        ll_detail.addView(createItemView("总金额", isEmptyOrNull(item.getTotalPay()) ? "" : "¥" + item.getTotalPay()));
    }

    /**
     * True for whatever StringUtils2.isEmpty reports as empty and also for the literal text
     * "null", so such values render blank instead of as ¥null.
     */
    private boolean isEmptyOrNull(String str) {
        return StringUtils2.isEmpty(str) || str.equals("null");
    }

    /**
     * Builds one full-width horizontal line with 8dp padding above and below. The label sits on
     * the left with a 20dp left margin. The value sits in a weight-1 view with right gravity and a
     * 20dp right margin, so it fills the remaining width and its text hugs the right edge. A null
     * value shows as empty.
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
