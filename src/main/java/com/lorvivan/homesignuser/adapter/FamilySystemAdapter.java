/*
 * Lists relatives, each with the same fixed icon and relation label, and lets entries whose bind
 * flag is "0" be picked for signing. For those entries, checking the box opens the card dialog
 * through DetailDialogHelper with the listener and the entry, and unchecking clears the entry's
 * check flag. Entries with any other flag hide the checkbox and have the row click listener
 * removed. mContext must be an Activity because it is cast for the dialog.
 */
package com.lorvivan.homesignuser.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.FamilySystem;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;

import java.util.List;

public class FamilySystemAdapter extends BaseQuickAdapter<FamilySystem, BaseViewHolder> {
    private SignListener listener;

    @Override
    protected void convert(BaseViewHolder helper, FamilySystem item) {
        bindSystem(helper, item);
    }

    public FamilySystemAdapter(List<FamilySystem> data) {
        super(R.layout.hsu_item_my_family, data);
    }

    protected void bindSystem(final BaseViewHolder holder, final FamilySystem system) {
        // Every row looks up the same relation code, so all rows share one icon.
        holder.setImageResource(R.id.iv_avatar, HealthSurveyOptions.lookupRelative("48").getIconRes());
        holder.setText(R.id.tv_name, system.getName());
        holder.setText(R.id.tv_relative, "亲人");
        holder.setVisible(R.id.tv_sign_state, false);
        if (system.getBooleanBund().equals("0")) {
            holder.setVisible(R.id.ctv_is_to_sign, true);

            if (system.isCheck()) {
                holder.setChecked(R.id.ctv_is_to_sign, true);
            } else {
                holder.setChecked(R.id.ctv_is_to_sign, false);
            }
            holder.setOnClickListener(R.id.rl_is_to_sign, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckedTextView ctv = holder.getView(R.id.ctv_is_to_sign);
                    ctv.toggle();
                    // In this method, checking does not write the model flag. Only the unchecked
                    // branch changes system's check state.
                    if (ctv.isChecked()) {
                        DetailDialogHelper.showSbCardDialog((Activity) mContext, listener, system);
                    } else {
                        system.setCheck(false);
                    }
                }
            });
        } else {
            holder.setVisible(R.id.ctv_is_to_sign, false);
            // The handler is cleared explicitly, so a recycled row that had one before stops
            // reacting to taps.
            holder.setOnClickListener(R.id.rl_is_to_sign, (View.OnClickListener) null);
        }
    }

    public void setListener(SignListener listener) {
        this.listener = listener;
    }

    public interface SignListener {
        void onSbCardDialogClosed();
    }
}
