/*
 * Bottom dialog listing family members on a non-cyclic wheel and reporting the chosen position on
 * confirm. The member list arrives as a parcelable argument, and each entry is shown as a name
 * formatted with its honorific. Either button dismisses the dialog, and only confirm calls the
 * OnItemSelectListener with the wheel's current index. The caller maps that index back to its own
 * list.
 */
package com.valterio.plugin.familyDoctor.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.lorvivan.ehui.utils.StringUtils2;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.entity.FamilyMembersEntity;
import com.valterio.plugin.familyDoctor.wheel.ArrayWheelAdapter;
import com.valterio.plugin.familyDoctor.wheel.OnItemSelectedListener;
import com.valterio.plugin.familyDoctor.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberSummaryDialog extends BaseDialogFragment implements View.OnClickListener, OnItemSelectedListener {
    private WheelView mWheelView;
    private TextView mTitle;
    private ArrayList<FamilyMembersEntity.FamilyMember> mfamilyMembersFamilyMembers;
    /**
     * Used both to store and to read the member list, so both sides must use this same field.
     */
    private static String KEY_FAMILY_MEMBERS_SUMMARY  = "familyMembersParam";
    private OnItemSelectListener onItemSelectListener;

    @Override
    protected void onInitialization(View rootView, Bundle savedInstanceState) {
        mfamilyMembersFamilyMembers = getArguments().getParcelableArrayList(KEY_FAMILY_MEMBERS_SUMMARY);
        mTitle =  rootView.findViewById(R.id.tv_summary_title);
        mWheelView =  rootView.findViewById(R.id.wl_summary_choice);
        mWheelView.setCyclic(false);//不循环
        mTitle.setText("家人列表");
        rootView.findViewById(R.id.iv_summary_cannel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_ummary_confirm).setOnClickListener(this);
        // With a null or empty list no adapter is set and the wheel stays blank.
        if (mfamilyMembersFamilyMembers != null && mfamilyMembersFamilyMembers.size() > 0) {
            List<String> mfamilyMembresNames = new ArrayList<>();
            for (FamilyMembersEntity.FamilyMember familyMember : mfamilyMembersFamilyMembers) {
                // Each member must have a medical card object, since its name is read without a
                // null check.
                mfamilyMembresNames.add(StringUtils2.formatNameWithHonorific(familyMember.getMedicalCardDTO().getName(), familyMember.getHonorific()));
            }
            mWheelView.setAdapter(new ArrayWheelAdapter<>(mfamilyMembresNames));
        }
        // Listening is registered, but the selection is only read when confirm is pressed.
        mWheelView.setOnItemSelectedListener(this);

    }

    @Override
    public DialogBuilder build(DialogBuilder builder) {
        return builder.setWidthRatio(0.75f)
                .setGravity(Gravity.BOTTOM)
                .setLayoutRes(R.layout.family_doctor_dialog_common_summary);
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        // Dismissing before the id check makes both buttons close the dialog; cancel does nothing
        // else.
        dismiss();
        if (clickId == R.id.btn_ummary_confirm) {
            if (onItemSelectListener != null && mWheelView != null) {
                // Names were added in list order, so the wheel index equals the list index:
                // picking the third name reports 2.
                onItemSelectListener.onItemSelect(mWheelView.getCurrentItem());
            }
        }
    }

    @Override
    public void onItemSelected(int index) {

    }

    /**
     * Returns this for chaining; the listener must be set before confirm is pressed or nothing is
     * reported.
     */
    public FamilyMemberSummaryDialog setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
        return this;
    }

    public static FamilyMemberSummaryDialog getInstance(List<FamilyMembersEntity.FamilyMember> familyMembers) {
        FamilyMemberSummaryDialog dialog = new FamilyMemberSummaryDialog();
        Bundle bundle = new Bundle();
        // The unchecked cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList(KEY_FAMILY_MEMBERS_SUMMARY, (ArrayList<? extends Parcelable>) familyMembers);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface OnItemSelectListener{
        void onItemSelect(int index);
    }
}
