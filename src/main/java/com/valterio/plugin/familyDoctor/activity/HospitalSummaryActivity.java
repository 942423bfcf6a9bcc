/*
 * Shows the hospitals of one area and, on a tap, that hospital's teams in a dialog. getIntent
 * packs the chosen area into the intent; onInitialization reads it back, uses its name as the
 * title and as the "name" parameter of the hospital request. The presenter answers through
 * loadHospitalSummary, which puts the hospital list on the title bar. Each item click sends a
 * second request keyed by hospId, whose answer arrives in loadTeamSummary and opens
 * TeamSummaryDialog with the same area.
 */
package com.valterio.plugin.familyDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppUtils;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.adapter.HospitalSummaryAdapter;
import com.valterio.plugin.familyDoctor.dialog.TeamSummaryDialog;
import com.valterio.plugin.familyDoctor.entity.CitySummaryEntity;
import com.valterio.plugin.familyDoctor.entity.HospitalSummaryEntity;
import com.valterio.plugin.familyDoctor.entity.TeamSummaryEntity;
import com.valterio.plugin.familyDoctor.mvp_p.HospitalSummaryPresenter;
import com.valterio.plugin.familyDoctor.mvp_v.HospitalSummaryView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 家庭医生 医院概况列表页-区域医院详情页 HospitalSummaryActivity.java
 */
public class HospitalSummaryActivity extends BaseActivity<HospitalSummaryPresenter> implements HospitalSummaryView{

    /**
     * Extra key shared by getIntent and onInitialization; both sides must use this constant for
     * the area to come back out of the intent.
     */
    private static final String KEY_AREA = "aredId";
    private FlexibleTitleBar mCommonFlexibleSpaceTitleManager;
    private HospitalSummaryAdapter mHospitalSummaryAdapter;
    private CitySummaryEntity.CitySummary mCitySummaryParam;

    @Override
    protected void onInitialization(Bundle savedInstanceState) {

        // The area is dereferenced at once for the title and the request, so the activity has to
        // be started with a non-null area, as getIntent does.
        mCitySummaryParam = (CitySummaryEntity.CitySummary)getIntent().getSerializableExtra(KEY_AREA);

        mCommonFlexibleSpaceTitleManager = new FlexibleTitleBar.Builder(getRootView())
                .hideRightIcon()
                .setTitle(mCitySummaryParam.getAreaName())
                .setRightIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBack();
                    }
                })
                .build();

        // The hospital request is keyed by the area name, the same string shown as the title.
        Map<String,String> params = new HashMap<>();
        params.put("name",mCitySummaryParam.getAreaName());
        getPresenter().requesyHospitalSummary(params);
    }

    /**
     * Builds the launch intent on the application context and stores the area as a Serializable
     * extra, which onInitialization reads with getSerializableExtra.
     */
    public static Intent getIntent(CitySummaryEntity.CitySummary param){
        Intent i = new Intent(AppUtils.getApp(), HospitalSummaryActivity.class);
        i.putExtra(KEY_AREA,param);
        return i;
    }

    @Override
    public void loadHospitalSummary(HospitalSummaryEntity summary) {
        if(summary!=null) {

            // Nothing is shown when the reply, its param or its hospital list is null; each
            // complete reply builds a fresh adapter and replaces the one on the title bar.
            if(summary.getParam()!=null && summary.getParam().getHospList()!=null){


                mHospitalSummaryAdapter = new HospitalSummaryAdapter(this,R.layout.family_doctor_item_hospital_summary,
                        summary.getParam().getHospList());

                mCommonFlexibleSpaceTitleManager.setAdapter(mHospitalSummaryAdapter);

                mHospitalSummaryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener<HospitalSummaryEntity.HospitalSummary>(){
                    @Override
                    public void onItemClick(View view, HospitalSummaryEntity.HospitalSummary hospitalSummary, int position) {
                        // A tap asks for the teams of the tapped hospital by its hospId; the reply
                        // comes back in loadTeamSummary.
                        Map<String,String > params = new HashMap<>();
                        params.put("hospId",hospitalSummary.getHospId());
                        getPresenter().requestTeamSummary(params);
                    }
                });
            }
        }
    }

    @Override
    public void loadTeamSummary(TeamSummaryEntity teamSummaryEntity) {

        if(teamSummaryEntity!=null) {

            if(teamSummaryEntity.getParam()!=null && teamSummaryEntity.getParam().getTeamList()!=null){

                // The dialog gets the area read in onInitialization together with the team list; a
                // reply without a list opens no dialog.
                TeamSummaryDialog.getInstance(mCitySummaryParam,teamSummaryEntity.getParam().getTeamList())
                        .show(this);
            }
        }
    }
}
