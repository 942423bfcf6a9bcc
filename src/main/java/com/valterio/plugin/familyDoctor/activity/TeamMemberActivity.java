/*
 * Lists the doctors of one team. getIntent stores the teamId as a string extra; onInitialization
 * reads it, builds the title bar and asks the presenter for the doctor list of that team. The
 * reply arrives in loadTeamMember, which shows the list through TeamMemberAdapter on the title
 * bar.
 */
package com.valterio.plugin.familyDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppUtils;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.adapter.TeamMemberAdapter;
import com.valterio.plugin.familyDoctor.entity.DoctorSummaryEntity;
import com.valterio.plugin.familyDoctor.mvp_p.TeamMemberPresenter;
import com.valterio.plugin.familyDoctor.mvp_v.TeamMemberView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 团队成员页 TeamMemberActivity.java
 */
public class TeamMemberActivity extends BaseActivity<TeamMemberPresenter> implements TeamMemberView{

    /**
     * Extra key shared by getIntent and onInitialization; both must use this constant for the
     * teamId to come back out.
     */
    private static final String KEY_TEAM_ID = "signInfoResParam";

    private FlexibleTitleBar mCommonFlexibleSpaceTitleManager;

    @Override
    protected void onInitialization(Bundle savedInstanceState) {

        String teamId = getIntent().getStringExtra(KEY_TEAM_ID);
        mCommonFlexibleSpaceTitleManager = new FlexibleTitleBar.Builder(getRootView())
                .setTitle("团队成员")
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBack();
                    }
                })
                .build();

        Map<String,String> params = new HashMap<>();
        // The doctor list is asked for by teamId, as on the doctor summary screen. A missing extra
        // puts null into the map.
        params.put("teamId",teamId);
        getPresenter().requestDoctorSummary(params);
    }

    /**
     * Builds the launch intent on the application context with the teamId as a string extra.
     */
    public static Intent getIntent(String teamId){
        Intent i = new Intent(AppUtils.getApp(), TeamMemberActivity.class);
        i.putExtra(KEY_TEAM_ID,teamId);
        return i;
    }

    @Override
    public void loadTeamMember(DoctorSummaryEntity doctorSummaryEntity) {

        // A null reply, param or doctor list sets no adapter, leaving only the title bar; a
        // complete reply builds a new adapter each time.
        if(doctorSummaryEntity!=null) {
            if(doctorSummaryEntity.getParam()!=null && doctorSummaryEntity.getParam().getDoctorList()!=null){

                TeamMemberAdapter mTeamMemberAdapter = new TeamMemberAdapter(this,
                        R.layout.family_doctor_item_sign_detail_doctor_infos,
                        doctorSummaryEntity.getParam().getDoctorList());
                mCommonFlexibleSpaceTitleManager.setAdapter(mTeamMemberAdapter);
            }
        }

    }
}
