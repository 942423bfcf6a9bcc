/*
 * Lists pushed reminder messages, one row per message. Each row shows the first plan in the
 * message, the time the reminder rang, and one sub-row per drug of that plan. The two date formats
 * are built once per adapter and used on every bind to turn the stored ring time into the
 * displayed one. convert delegates to bindMsg, which rebuilds the drug sub-rows through
 * createChildView each time a row is bound.
 */
package com.valterio.plugin.medicineRemind.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvivan.ehui.image.utils.ImageDisplayHelper;
import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.utils.DateUtil2;
import com.valterio.plugin.medicineRemind.R;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;
import com.valterio.plugin.medicineRemind.entity.DrugPushEntity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 推送详情适配器
 */
public class PushPlanInfoAdapter extends RecyclerAdapter<DrugPushEntity.PushMsg> {

    /**
     * Reads a 12-digit ring time: a four-digit year, then month, day, hour and minute, with no
     * separators.
     */
    private SimpleDateFormat parseFormat;
    /**
     * Shows month and day followed by hour:minute, with no year.
     */
    private SimpleDateFormat displayFormat;

    public PushPlanInfoAdapter(Context context, int layoutId, List<DrugPushEntity.PushMsg> datas) {
        super(context, layoutId, datas);
        parseFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
        displayFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    }

    @Override
    protected void convert(ViewHolder holder, DrugPushEntity.PushMsg pushMsg, int position) {
        bindMsg(holder, pushMsg, position);
    }

    protected void bindMsg(ViewHolder holder, DrugPushEntity.PushMsg pushMsg, int position) {
        // Only the first plan in the message is shown, so the message's plan list must hold at
        // least one plan.
        final DrugDetailEntity.PlanDetailGroup groupInfo = pushMsg.getPlanDTOList().get(0);
        holder.setText(R.id.tv_push_plan_name, groupInfo.getName());
        String ringTime = pushMsg.getRingTime();
        // The ring time is turned from the compact stored form into the display form by parsing
        // with one format and formatting with the other.
        ringTime = DateUtil2.format(DateUtil2.parse(ringTime, parseFormat), displayFormat);
        holder.setText(R.id.tv_push_ring_time, ringTime);
        LinearLayout drugInfoLayout = (LinearLayout) holder.getView(R.id.ll_push_plan_drug_info_layout);
        // Old sub-rows are cleared before new ones are added, because a recycled holder still
        // holds the previous message's drugs.
        drugInfoLayout.removeAllViews();
        final int innerSize = groupInfo.getChilds().size();
        for (int i = 0; i < innerSize; i++) {
            drugInfoLayout.addView(createChildView(groupInfo.getChilds().get(i), i, innerSize));
        }
    }

    /**
     * Each drug sub-row shows the drug image (falling back to the bottle drawable), its name, and
     * the amount per dose followed by the remark. The divider is hidden on the last sub-row, so
     * the list ends without a trailing line.
     */
    private View createChildView(DrugDetailEntity.PlanDetailChild child, int position, int size) {
        View childView = ViewFactory.inflateLayout(R.layout.medicine_item_push_plan_child);
        ImageView drugImg = (ImageView) childView.findViewById(R.id.iv_push_plan_drug_pic);
        ImageDisplayHelper.getInstance().displayImage(drugImg, child.getFileUrl(), true, R.drawable.medicine_remind_bottle);

        TextView drugName = (TextView) childView.findViewById(R.id.tv_push_plan_drug_name);
        drugName.setText(child.getMedicineName());
        TextView remark = (TextView) childView.findViewById(R.id.tv_push_plan_remark);
        remark.setText(String.format("每次%s; %s",
                child.getDosage(), child.getRemark()));
        if (position == size - 1) {
            //隐藏分割线
            View splitLine = childView.findViewById(R.id.v_push_plan_split_line);
            splitLine.setVisibility(View.GONE);
        }
        return childView;
    }
}
