/*
 * Bottom dialog listing a city's care teams on a non-cyclic wheel; confirm opens
 * DoctorSummaryActivity for the chosen team. The factory stores the city as a serializable and the
 * team list as a parcelable list. onInitialization reads both and fills the wheel with team names
 * in list order. Both buttons dismiss the dialog first.
 */
package com.valterio.plugin.familyDoctor.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;

import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.activity.DoctorSummaryActivity;
import com.valterio.plugin.familyDoctor.entity.CitySummaryEntity.CitySummary;
import com.valterio.plugin.familyDoctor.entity.TeamSummaryEntity.TeamSummary;
import com.valterio.plugin.familyDoctor.wheel.ArrayWheelAdapter;
import com.valterio.plugin.familyDoctor.wheel.OnItemSelectedListener;
import com.valterio.plugin.familyDoctor.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TeamSummaryDialog extends BaseDialogFragment implements View.OnClickListener, OnItemSelectedListener {
    private WheelView mWheelView;
    private CitySummary mCitySummaryParam;
    private ArrayList<TeamSummary> mTeamSummaryTeamSummaries;
    private static final String KEY_CITY_SUMMARY = "citySummaryParam";
    private static final String KEY_TEAM_SUMMARY = "teamSummaryParam";

    @Override
    protected void onInitialization(View rootView, Bundle savedInstanceState) {
        mCitySummaryParam = (CitySummary) getArguments().getSerializable(KEY_CITY_SUMMARY);
        // The team list is read back as the same parcelable list the factory stored under this
        // key.
        mTeamSummaryTeamSummaries = getArguments().getParcelableArrayList(KEY_TEAM_SUMMARY);
        mWheelView =  rootView.findViewById(R.id.wl_summary_choice);
        mWheelView.setCyclic(false);//不循环

        rootView.findViewById(R.id.iv_summary_cannel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_ummary_confirm).setOnClickListener(this);
        // With a null or empty list no adapter is set and the wheel stays blank.
        if (mTeamSummaryTeamSummaries != null && mTeamSummaryTeamSummaries.size() > 0) {
            List<String> mTeamSummaryNames = new ArrayList<String>();
            for (TeamSummary teamSummary : mTeamSummaryTeamSummaries) {
                mTeamSummaryNames.add(teamSummary.getTeamName());
            }
            mWheelView.setAdapter(new ArrayWheelAdapter<String>(mTeamSummaryNames));
        }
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
        // Dismissing before the id check means cancel only closes the dialog, since its branch is
        // empty.
        dismiss();
        if (clickId == R.id.iv_summary_cannel) {

        } else if (clickId == R.id.btn_ummary_confirm && mTeamSummaryTeamSummaries != null && !mTeamSummaryTeamSummaries.isEmpty()) {
            // Does nothing for a null or empty team list. The names were added in list order, so the wheel
            // index selects the same team.
            ActivityStack.getInstance().startActivity(getActivity(), DoctorSummaryActivity.getIntent(mTeamSummaryTeamSummaries.get(mWheelView.getCurrentItem())));
        }
    }

    @Override
    public void onItemSelected(int index) {

    }

    public static TeamSummaryDialog getInstance(CitySummary citySummaryParam, List<TeamSummary> teamSummaryTeamSummaries) {
        TeamSummaryDialog dialog = new TeamSummaryDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CITY_SUMMARY, citySummaryParam);
        // The unchecked cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList(KEY_TEAM_SUMMARY, (ArrayList<? extends Parcelable>) teamSummaryTeamSummaries);
        dialog.setArguments(bundle);
        return dialog;
    }

}
