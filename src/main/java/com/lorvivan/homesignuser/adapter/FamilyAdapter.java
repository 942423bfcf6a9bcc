/*
 * Binds family members into rows with a relation icon, name and nickname, plus two optional
 * controls switched on by constructor flags. With showSignState, a sign-state label is built from
 * HealthSurveyOptions lookup maps, and tapping it opens the member's contract page in
 * CommonH5Activity unless the state is 99. With showCheck, only members in state 99 get a
 * checkbox; toggling it writes back into the Family's check flag and is reported through
 * SelectionListener. The listener must be set before a checkbox can be tapped, because the click
 * handler calls it directly.
 */
package com.lorvivan.homesignuser.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;

import java.util.List;

public class FamilyAdapter extends BaseQuickAdapter<Family, BaseViewHolder> {

    /**
     * Fixed at construction. Turns on the selection checkbox area.
     */
    private boolean showCheck;
    /**
     * Fixed at construction. Turns on the sign-state label and its click handling.
     */
    private boolean showSignState;
    private SelectionListener listener;

    @Override
    protected void convert(BaseViewHolder helper, Family item) {
        bindFamily(helper, item);
    }

    public FamilyAdapter(List<Family> data, boolean showCheck, boolean showSignState) {
        super(R.layout.hsu_item_my_family, data);
        this.showCheck = showCheck;
        this.showSignState = showSignState;
    }

    protected void bindFamily(final BaseViewHolder holder, final Family family) {
        // The avatar icon is chosen from the member's relation code through lookupRelative.
        holder.setImageResource(R.id.iv_avatar, HealthSurveyOptions.lookupRelative(family.getMfFmNickCode()).getIconRes());

        holder.setText(R.id.tv_name, family.getMfFmName());
        holder.setText(R.id.tv_relative, family.getMfFmNickName());
        if (showSignState) {
            holder.setVisible(R.id.tv_sign_state, true);
            // For states 0 and 2, the payment-status text is appended to the sign-status text, so
            // the label joins both lookups. Every other state shows the sign status alone.
            if ("0".equals(family.getPatientSignState()) || "2".equals(family.getPatientSignState())) {
                holder.setText(R.id.tv_sign_state,  HealthSurveyOptions.getSignStatusOptions().get(family.getPatientSignState())
                        + HealthSurveyOptions.getPaymentStatusOptions().get(family.getPatientSignPayState()));

            } else {
                holder.setText(R.id.tv_sign_state, HealthSurveyOptions.getSignStatusOptions().get(family.getPatientSignState()));
            }
            holder.setOnClickListener(R.id.tv_sign_state, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State 99 is the only state where tapping does nothing. Any other state opens
                    // the contract view for this member's patient id.
                    if (!"99".equals(family.getPatientSignState())) {
                        Intent intent = new Intent(mContext, CommonH5Activity.class);
                        intent.putExtra("intent_title_h5", "签约单");
                        intent.putExtra("intent_url_h5", WebUrls.familyContractViewUrl(family.getMfFmPatientId()));
                        intent.putExtra("TAG", "INTENT_SIGN_MANAGER");
                        mContext.startActivity(intent);
                    }
                }
            });


        } else {
            holder.setVisible(R.id.tv_sign_state, false);
        }

        if (showCheck) {
            // The checkbox area shows only for state 99, so only those members can be selected.
            // getPatientSignState must not be null here.
            if (family.getPatientSignState().equals("99")) {
                holder.setVisible(R.id.rl_is_to_sign,true);
            }else{
                holder.setVisible(R.id.rl_is_to_sign,false);
            }
            // The checked state is restored from the model on every bind, so a recycled row does
            // not keep a previous member's check mark.
            if (family.isCheck()){
                holder.setChecked(R.id.ctv_is_to_sign, true);
            }else {
                holder.setChecked(R.id.ctv_is_to_sign, false);
            }
            holder.setOnClickListener(R.id.rl_is_to_sign, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckedTextView ctv = holder.getView(R.id.ctv_is_to_sign);
                    // The view is toggled first and its new state is then copied to the model,
                    // keeping view and data in step.
                    ctv.toggle();
                    if (ctv.isChecked()){
                        family.setCheck(true);
                    }else {
                        family.setCheck(false);
                    }
                    // Fires after the model has been updated, so the listener sees the new check
                    // value.
                    listener.onSelectionChanged();

                }
            });
        } else {
            holder.setVisible(R.id.rl_is_to_sign, false);
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
