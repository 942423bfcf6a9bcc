/*
 * Binds one row per drug of a plan: the drug name and image, a summary line whose numbers are
 * colored in the theme color, and a horizontal strip of dose times built from the drug's
 * timetables. The summary format string and the theme color are read once in the constructor and
 * reused for every row. convert delegates to bindChild, which rebuilds the strip through
 * createJourneyView. Taps on each time icon are forwarded to the listener set through
 * setClickListener, and the icon's tag carries the setting id and the time.
 */
package com.valterio.plugin.medicineRemind.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.utils.StringUtils2;
import com.valterio.plugin.medicineRemind.R;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;
import com.valterio.plugin.medicineRemind.listener.OnJourneyClickListener;
import com.valterio.plugin.medicineRemind.date.DrugTimeUtils;

import java.util.List;
import java.util.Map;

public class MedicineRemindAdapter extends RecyclerAdapter<DrugDetailEntity.PlanDetailChild> {

    private String summaryFormat;
    private int themeColor;
    private OnJourneyClickListener clickListener;

    public MedicineRemindAdapter(Context context, int layoutId, List<DrugDetailEntity.PlanDetailChild> datas) {
        super(context, layoutId, datas);
        summaryFormat = context.getResources().getString(R.string.medicine_summary_sub_title);
        themeColor = context.getResources().getColor(R.color.theme);
    }

    @Override
    protected void convert(ViewHolder holder, DrugDetailEntity.PlanDetailChild planDetailChild, int position) {
        bindChild(holder, planDetailChild, position);
    }

    protected void bindChild(ViewHolder holder, DrugDetailEntity.PlanDetailChild child, int position) {
        holder.setText(R.id.tv_medicine_summary_title, child.getMedicineName());
        holder.setImage(R.id.iv_drug_img, child.getFileUrl(), true, R.drawable.medicine_remind_bottle);
        // The summary is filled with the dose count, the dosage text and the plan's cycle length.
        // The color offsets below assume that the count starts at index 2 and that the cycle
        // number sits just before the final character.
        SpannableString spannableString;
        //开头+2
        //结尾减一
        String subInfo = String.format(summaryFormat, child.getTimes() + "", child.getDosage(), child.getGroup().getCycles());
        //如果是长期服用,解析是不一样的
        if (child.getGroup().getCycles() == 0) {
            // A cycle of 0 means the plan has no end. In that case "共0天" is replaced by a
            // four-character phrase, and the last four characters are colored.
            subInfo = subInfo.replace("共0天", "长期服用");
            spannableString = new SpannableString(subInfo);
            spannableString.setSpan(new ForegroundColorSpan(themeColor), subInfo.length() - 4, subInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // For a finite cycle, the digits just before the last character are colored. With 14
            // cycles, timesLength is 2, so the span runs from length-3 up to length-1.
            int timesLength = (child.getGroup().getCycles() + "").length();
            spannableString = new SpannableString(subInfo);
            spannableString.setSpan(new ForegroundColorSpan(themeColor), subInfo.length() - timesLength - 1, subInfo.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The dose count is colored from index 2; with times 3 that span is [2, 3). The dosage
        // number starts 4 characters after the count ends, so with times 3 and dosage "2 tablets"
        // the span is [7, 8).
        int timesLength = (child.getTimes() + "").length();
        int doseLength = dosageLength(child.getDosage());
        spannableString.setSpan(new ForegroundColorSpan(themeColor), 2, timesLength + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(themeColor), timesLength + 6, timesLength + 6 + doseLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_medicine_summary_sub_title, spannableString);

        // Old time views are removed first because the holder may be reused. One view is then
        // added per timetable entry, given its index and the total so that the first and last
        // entries can be trimmed.
        LinearLayout journeyLayout = (LinearLayout) holder.getView(R.id.ll_remind_summary_journey);
        journeyLayout.removeAllViews();
        int size = child.getTimetables().size();
        for (int i = 0; i < size; i++) {
            journeyLayout.addView(createJourneyView(child, i, size));
        }
    }

    /**
     * Returns the length of the text before the first space, so "0.5 tablet" gives 3. A dosage
     * that StringUtils2.isEmpty reports as empty gives 0, which makes the dosage span zero-length.
     */
    private int dosageLength(String dosage) {
        if(StringUtils2.isEmpty((CharSequence) dosage)) {
            return 0;
        }
        String[] dosageInfo = dosage.split(" ");
        return dosageInfo[0].length();
    }

    private View createJourneyView(DrugDetailEntity.PlanDetailChild child, int position, int size) {
        DrugDetailEntity.TimeTable timeTable = child.getTimetables().get(position);
        // The setting id and the time go into the icon's tag, so a click handler that receives
        // only the view can tell which dose was tapped.
        Map<String, String> data = new ArrayMap<>();
        data.put("settingId", child.getId());
        data.put("time", timeTable.getTime());
        View journeyView = ViewFactory.inflateLayout(R.layout.medicine_item_medicine_remind_summary_journey);
        ImageView journeyStatus = (ImageView) journeyView.findViewById(R.id.cb_journey_status);
        journeyStatus.setTag(data);
        // The adapter's listener field is read at click time, so a listener set after binding
        // still receives taps; while none is set, taps are ignored.
        journeyStatus.setOnClickListener(new OnJourneyClickListener() {
            @Override
            public void onJourneyClick(View v) {
                if (MedicineRemindAdapter.this.clickListener != null) {
                    MedicineRemindAdapter.this.clickListener.onJourneyClick(v);
                }
            }
        });
        View leftLine = journeyView.findViewById(R.id.v_journey_split_line_left);
        View rightLine = journeyView.findViewById(R.id.v_journey_split_line_right);
        // If the status is not a number, journeyState stays -1. The icon then shows level 0, and
        // neither line is grayed.
        int journeyState = -1;
        try {
            journeyState = Integer.parseInt(timeTable.getStatus());
            journeyStatus.setImageLevel(journeyState);
        } catch (Exception e) {
            journeyStatus.setImageLevel(0);
        }
        //如果不是第一个也不是最后一个，则判断其左右是否需要改变颜色
        if (position != 0 && position != (size - 1)) {
            // Middle entries also check the next entry: if its status is 0, this entry's right
            // line is grayed even when its own status is not 0. The first and last entries skip
            // this check, so no index past the end is read.
            DrugDetailEntity.TimeTable nextJourney = child.getTimetables().get(position + 1);
            int nextJourneyState = -1;
            try {
                nextJourneyState = Integer.parseInt(nextJourney.getStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //r=240 g=240 b=240 a=255
            if (nextJourneyState == 0) {
                rightLine.setBackgroundColor(Color.parseColor("#f0f0f0"));
            }
        }
        // Status 0 grays both lines of this entry, overriding any earlier color.
        if(journeyState == 0) {
            leftLine.setBackgroundColor(Color.parseColor("#f0f0f0"));
            rightLine.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }
        TextView journeyTip = (TextView) journeyView.findViewById(R.id.tv_journey_tip);
        journeyTip.setText(DrugTimeUtils.formatTime(timeTable.getTime()));
        // The first entry hides its left line with INVISIBLE, which keeps its space, while the
        // last entry removes its right line with GONE; a single entry does both.
        if (position == 0) {
            //第一个不显示左
            leftLine.setVisibility(View.INVISIBLE);
        }
        if (position == size - 1) {
            //如果最后一个就不显示右
            rightLine.setVisibility(View.GONE);
        }
        return journeyView;
    }

    /**
     * Replaces any earlier listener; one listener serves every time icon in every row.
     */
    public void setClickListener(OnJourneyClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
