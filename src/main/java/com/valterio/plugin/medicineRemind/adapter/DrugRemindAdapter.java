/*
 * Shows a flat list of medication plans, with each plan (item type 1) followed by its drugs (item
 * type 2), styled so that a plan and its drugs read as one rounded card. getItemViewType passes
 * each entity's own type to onCreateViewHolder, which picks the layout for that type. convert
 * routes every bound item to bindItem, which casts the entity by its type and sets the text,
 * image, reminder toggle, margin and background.
 */
package com.valterio.plugin.medicineRemind.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.lorvivan.ehui.utils.DensityUtils;
import com.valterio.plugin.medicineRemind.R;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;
import com.valterio.plugin.medicineRemind.entity.DrugPlanBaseEntity;
import com.valterio.plugin.medicineRemind.date.DrugTimeUtils;

import java.util.List;

public class DrugRemindAdapter extends MultiItemTypeAdapter<DrugPlanBaseEntity> {

    public DrugRemindAdapter(Context context, List<DrugPlanBaseEntity> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, DrugPlanBaseEntity drugPlanBaseEntity) {
        bindItem(holder, drugPlanBaseEntity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // Type 1 inflates the plan layout and type 2 the drug layout; any other type falls back to
        // the base adapter's creation, and setListener is attached in every case.
        if (viewType == 1) {
            viewHolder = ViewHolder.createViewHolder(mContext, parent, R.layout.medicine_item_malady);
        } else if (viewType == 2) {
            viewHolder = ViewHolder.createViewHolder(mContext, parent, R.layout.medicine_item_drug);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        setListener(viewHolder, viewType);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity decides its own view type, so the data list must already be ordered as a
        // plan, then its drugs, then the next plan.
        return mDatas.get(position).getItemType();
    }

    /**
     * Type 1 entities must be PlanDetailGroup and type 2 entities PlanDetailChild, or the casts
     * throw; entities of any other type are left unbound.
     */
    public void bindItem(ViewHolder holder, DrugPlanBaseEntity drugPlanBaseEntity) {
        /**
         * 1:病症 2:药物
         */
        if (drugPlanBaseEntity.getItemType() == 1) {
            DrugDetailEntity.PlanDetailGroup group = (DrugDetailEntity.PlanDetailGroup) drugPlanBaseEntity;
            holder.setText(R.id.tv_malady_name, group.getName());
            holder.setText(R.id.tv_remind_date, DrugTimeUtils.formatDate(group.getStartDate()));
            // An expired status ("3") takes precedence over ringFlag, so the toggle is checked
            // only when the plan is not expired and ringFlag is "1".
            ToggleButton remindStatus = (ToggleButton) holder.getView(R.id.tb_remind_status);
            //status 为 3 表示已过期
            if ("3".equals(group.getStatus())) {
                //已过期
                remindStatus.setTextOff("已过期");
                remindStatus.setChecked(false);
            } else {
                //ringFlag 为 1 表示开启
                if ("1".equals(group.getRingFlag())) {
                    remindStatus.setTextOn("已开启");
                    remindStatus.setChecked(true);
                } else {
                    remindStatus.setTextOff("已关闭");
                    remindStatus.setChecked(false);
                }
            }
            remindStatus.setTextOff("");

            // The row's own layout params are changed in place. Every branch sets both the bottom
            // margin and the background because a recycled row keeps the values left by its
            // previous item.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
            // A plan with no drugs is a complete card: no divider, fully rounded corners and a
            // 12dp gap below. A plan with drugs gets a top-rounded shape and no bottom margin, so
            // its first drug row sits flush beneath it.
            if (group.getChilds().size() == 0) {
                holder.setVisible(R.id.v_malady_split_line, false);
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtils.dp2px(12f));
                holder.getConvertView().setBackgroundResource(R.drawable.fast_droid_shape_white_round_9);
            } else {
                holder.setVisible(R.id.v_malady_split_line, true);
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
                holder.getConvertView().setBackgroundResource(R.drawable.medicine_shape_white_top_round_9);
            }
        } else {
            if(drugPlanBaseEntity.getItemType() == 2) {
                DrugDetailEntity.PlanDetailChild child = (DrugDetailEntity.PlanDetailChild) drugPlanBaseEntity;
                holder.setText(R.id.tv_drug_name, child.getMedicineName());
                holder.setImage(R.id.iv_drug_imp, child.getFileUrl(), true, R.drawable.medicine_remind_bottle);

                // Drug rows in the middle of a card are plain white with no gap. Only the last
                // drug of a plan (isLastItem) closes the card, with bottom-rounded corners and the
                // 12dp gap that separates it from the next plan.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                        child.isLastItem() ? DensityUtils.dp2px(12f) : 0);
                holder.getConvertView().setBackgroundResource(child.isLastItem() ?
                        R.drawable.medicine_shape_white_bottom_round_9 : R.color.white);
            }
        }
    }
}
