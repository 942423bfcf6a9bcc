/*
 * Shows payment groups: each row shows a formatted date and a container refilled with one
 * clickable line per entry in the group's list. A line shows the first detail's image when there
 * is one, the entry name, its sum in yuan and a right arrow. Clicks go to the listener registered
 * through setOnItemClickListener. The listener is read at click time, so one set after binding
 * still receives clicks.
 */
package com.valterio.plugin.socialsecquery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.lorvivan.ehui.image.utils.ImageDisplayHelper;
import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.config.ApiConfig;
import com.valterio.plugin.socialsecquery.entity.RealPayEntity;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;

import java.util.List;

public class RealPayAdapter extends RecyclerAdapter<RealPayEntity.RealPay> {

    public RealPayAdapter(Context context, int layoutId, List<RealPayEntity.RealPay> datas) {
        super(context, layoutId, datas);
    }

    @SuppressWarnings("all")
    @Override
    protected void convert(ViewHolder holder, RealPayEntity.RealPay item, int position) {
        holder.setText(R.id.tv_real_pay_date, DateFormatter.format(item.getDate()));
        LinearLayout ll_detail = (LinearLayout) holder.getView(R.id.ll_real_pay_detail);
        // Cleared first because rows are recycled; otherwise lines from the previous group would
        // stay.
        ll_detail.removeAllViews();
        // A null list leaves the container empty after clearing, and an empty list adds nothing.
        if (item.getList()!=null){
            for (int i=0;i<item.getList().size();i++){
                ll_detail.addView(createItemView(item.getList().get(i)));
            }
        }

    }
    /**
     * Stays null until setOnItemClickListener is called; while null, taps on lines do nothing.
     */
    OnRealPayClickListener listener;
    /**
     * Lays out its views left to right: a 30dp icon, a weight-1 name, the sum, and a 9x14dp arrow.
     * The weight on the name pushes the sum and arrow to the right edge.
     */
    private View createItemView(RealPayEntity.RealPayList item) {
        LinearLayout ll_item = new LinearLayout(mContext);
        ll_item.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_item.setPadding(0, DensityUtil.dp2px(8), 0, DensityUtil.dp2px(8));
        ll_item.setLayoutParams(layoutParams);
        ll_item.setGravity(Gravity.CENTER_VERTICAL);
        // The handler captures this entry, so each line reports its own entry rather than a row
        // position.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onItemClick(item);
                }
            }
        });
        //图标
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtil.dp2px(30), DensityUtil.dp2px(30));
        layoutParams1.setMargins(DensityUtil.dp2px(25), 0, 0, 0);
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(layoutParams1);
        // When the detail list is empty, no image is requested and the icon stays blank. Otherwise
        // only the first detail's image is shown, with its path resolved to a full URL through
        // ApiConfig.
        if (item.getDetail().size()>0) {
            ImageDisplayHelper.getInstance().display(imageView, ApiConfig.resolveUrl(item.getDetail().get(0).getImg()), false,  new int[0]);
        }
        //名字
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(DensityUtil.dp2px(25), 0, 0, 0);
        layoutParams2.weight = 1;
        TextView tv_name = new TextView(mContext);
        tv_name.setText(item.getName() == null ? "" : item.getName());
        tv_name.setTextColor(Color.parseColor("#606060"));
        tv_name.setTextSize(14);
        tv_name.setLayoutParams(layoutParams2);
        //金额
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_num = new TextView(mContext);
        // A null sum shows empty; otherwise the yuan character is appended, so 35.2 becomes 35.2元.
        tv_num.setText(item.getSum() == null ? "" : item.getSum() + "元");
        tv_num.setTextColor(Color.parseColor("#9d9d9d"));
        tv_num.setTextSize(14);
        tv_num.setLayoutParams(layoutParams3);
        //右箭头
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(DensityUtil.dp2px(9), DensityUtil.dp2px(14));
        layoutParams4.setMargins(DensityUtil.dp2px(16), 0, DensityUtil.dp2px(20), 0);
        ImageView more = new ImageView(mContext);
        more.setLayoutParams(layoutParams4);
        more.setImageResource(R.drawable.social_arrow_more_right);
        ll_item.addView(imageView);
        ll_item.addView(tv_name);
        ll_item.addView(tv_num);
        ll_item.addView(more);
        return ll_item;
    }

    public void setOnItemClickListener(OnRealPayClickListener listener) {
        this.listener = listener;
    }


    /**
     * Callback for a tapped line; it receives the entry that line was built from.
     */
    public interface OnRealPayClickListener {
        public void onItemClick(RealPayEntity.RealPayList item);
    }
}
