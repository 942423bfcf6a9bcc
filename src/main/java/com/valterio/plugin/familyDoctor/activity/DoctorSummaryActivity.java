/*
 * Shows one signing team: a horizontal strip of its doctors, the service packages of the doctor in
 * view, and a choice of whether those packages are for the user or for a family member. The team
 * comes from the intent that getIntent builds. onInitialization builds the title bar with a
 * sub-head view and a custom content view, then requests the team's doctors and the family member
 * list. The doctor list response requests details for the first doctor, and again whenever the
 * strip snaps to another doctor. Each details response refills the single package list that its
 * adapter shares, and the role rows switch enabled states and icons to mark who is selected.
 */
package com.valterio.plugin.familyDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppContext;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.adapter.DoctorSummaryAdapter;
import com.valterio.plugin.familyDoctor.adapter.ServicePkAdapter;
import com.valterio.plugin.familyDoctor.dialog.FamilyMemberSummaryDialog;
import com.valterio.plugin.familyDoctor.dialog.ServiceIntroductionDialog;
import com.valterio.plugin.familyDoctor.entity.DoctorInfoEntity;
import com.valterio.plugin.familyDoctor.entity.DoctorSummaryEntity;
import com.valterio.plugin.familyDoctor.entity.FamilyMembersEntity;
import com.valterio.plugin.familyDoctor.entity.TeamSummaryEntity;
import com.valterio.plugin.familyDoctor.gallery.GravitySnapHelper;
import com.valterio.plugin.familyDoctor.mvp_p.DoctorSummaryPresenter;
import com.valterio.plugin.familyDoctor.mvp_v.DoctorSummaryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签约团队主界面
 */
public class DoctorSummaryActivity extends BaseActivity<DoctorSummaryPresenter> implements View.OnClickListener, FlexibleTitleBar.ProgressListener, DoctorSummaryView {
    /**
     * Extra key shared by getIntent, which writes the team, and onInitialization, which reads it.
     */
    private static final String KEY_TEAM_SUMMARY_PARAM = "teamSummaryParam";
    private FlexibleTitleBar mCommonFlexibleSpaceTitleManager;
    private TeamSummaryEntity.TeamSummary mTeamSummaryTeamSummary;
    private DoctorSummaryAdapter mDoctorSummaryAdapter;
    private FamilyMembersEntity.FamilyMember mFamilyMember;
    private ImageView mFamilyIcon;
    private TextView mFamilyName;
    private ImageView mMySelfIcon;
    private TextView mMySelfName;
    private TextView mServiceHint;
    private FamilyMembersEntity mFamilyMembersEntity;
    /**
     * Owned by the activity and given to the package adapter once. Later loads clear and refill it
     * in place, so the adapter and onItemClick always read the current doctor's packages.
     */
    private List<DoctorInfoEntity.ServiceParam> mServicePkData=new ArrayList<>();
    private ServicePkAdapter mServicePkAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.family_doctor_activity_doctor_summary;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // The activity must be started with an intent from getIntent. The team is used right away
        // for the title, the subtitle and the request below.
        mTeamSummaryTeamSummary=getIntent().getParcelableExtra(KEY_TEAM_SUMMARY_PARAM);
        mCommonFlexibleSpaceTitleManager = new FlexibleTitleBar.Builder(getRootView())
                .setTitle(mTeamSummaryTeamSummary.getTeamName())
                .setSubTitle(mTeamSummaryTeamSummary.getDrName())
                .setScrollListener(this)
                .setSubHeadView(ViewFactory.inflateLayout(R.layout.family_doctor_item_doctor_summary_head))
                .setCustomView(ViewFactory.inflateLayout(R.layout.family_doctor_item_doctor_summary_content))
                .setRightIconClickListener(v -> {})
                .setHelperClickListener(v -> {
                    doBack();
                }).build();
        // Only the team id is sent. The response arrives in loadDoctorSummary.
        Map<String,String > params=new HashMap<>();
        params.put("teamId",mTeamSummaryTeamSummary.getTeam());
        getPresenter().requestDoctorSummary(params);
        // These ids are looked up in the custom content layout passed to the builder above, so
        // they must exist in that layout.
        mFamilyIcon= (ImageView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.iv_role_family_icon);
        mFamilyName= (TextView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.tv_role_family_name);
        mMySelfIcon= (ImageView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.iv_role_myself_icon);
        mMySelfName= (TextView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.tv_iv_role_myself_name);
        mServiceHint= (TextView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.tv_doctor_summary_service_hint);
        // The user is the default role, so the name and the hint start with the user's name.
        mMySelfName.setText(CommonUserInfos.getInstance().getName());
        mServiceHint.setText("请选择"+CommonUserInfos.getInstance().getName()+"的服务包");
        mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.rl_combo_role_myself).setOnClickListener(this);
        mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.rl_combo_role_family).setOnClickListener(this);
        findViewById(R.id.btn_doctory_summary_sign_now).setOnClickListener(this);
        // The family member request takes no parameters. Its result is stored by loadFamilyMembers
        // and used when the family row is tapped.
        getPresenter().requestFamilyMembers(null);
    }

    /**
     * Sends both the team id and the doctor id taken from one strip entry. The package list
     * arrives in loadDoctorInfo.
     */
    private void getDoctorInfo(DoctorSummaryEntity.DoctorSummary doctor){
        Map<String ,String > params=new HashMap<>();
        params.put("teamId", doctor.getTeamId());
        params.put("drId", doctor.getDrId());
        getPresenter().requestDoctorInfo(params);
    }

    @Override
    public void loadFamilyMembers(FamilyMembersEntity familyMembersEntity) {
        mFamilyMembersEntity=familyMembersEntity;
    }

    /**
     * The intent is built with the application context and carries the team as a parcelable extra
     * under KEY_TEAM_SUMMARY_PARAM.
     */
    public static Intent getIntent(TeamSummaryEntity.TeamSummary teamSummary){
        Intent intent=new Intent(AppContext.getContext(),DoctorSummaryActivity.class);
        intent.putExtra(KEY_TEAM_SUMMARY_PARAM,teamSummary);
        return intent;
    }

    @Override
    public void loadDoctorSummary(DoctorSummaryEntity doctorSummary) {
        if (doctorSummary != null && doctorSummary.getParam() != null &&
                doctorSummary.getParam().getDoctorList() != null) {
            mDoctorSummaryAdapter=new DoctorSummaryAdapter(this, R.layout.family_doctor_item_team_doctor_infos,doctorSummary.getParam().getDoctorList());
            // The first doctor's details are requested at once, so packages are shown before the
            // user scrolls. An empty list requests nothing.
            if(doctorSummary.getParam().getDoctorList().size()>0){
                getDoctorInfo(doctorSummary.getParam().getDoctorList().get(0));
            }
            // The doctor strip lives in the sub-head view, not in the custom content view.
            RecyclerView recyclerView = (RecyclerView) mCommonFlexibleSpaceTitleManager.findSubHeadViewById(R.id.rv_doctor_summary_infos);

            LinearLayoutManager ms = new LinearLayoutManager(this);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(ms);
            recyclerView.setAdapter(mDoctorSummaryAdapter);
            // The snap callback gives the position of the doctor that settles at the start edge
            // and requests that doctor's details. Example: swiping until the third doctor snaps
            // gives position 2, which sends that doctor's teamId and drId.
            GravitySnapHelper s = new GravitySnapHelper(Gravity.START, false, new GravitySnapHelper.SnapListener() {
                @Override
                public void onSnap(int position) {
                   getDoctorInfo(doctorSummary.getParam().getDoctorList().get(position));
                }
            });
            s.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public void loadDoctorInfo(DoctorInfoEntity doctorInfoEntity) {
        // The list is cleared first, so a response with no package list leaves the list empty
        // instead of keeping the previous doctor's packages.
        mServicePkData.clear();
        if(doctorInfoEntity!=null && doctorInfoEntity.getParam()!=null && doctorInfoEntity.getParam().getServeList()!=null){
            mServicePkData.addAll(doctorInfoEntity.getParam().getServeList()) ;
        }
        // The adapter is built once around mServicePkData. Later loads change that same list in
        // place and clear the selection, so a package chosen for an earlier doctor does not carry over.
        if(mServicePkAdapter==null){
            mServicePkAdapter=  new ServicePkAdapter(this, R.layout.family_doctor_item_doctor_summary_service_pk,mServicePkData);
            // The package list is found in the custom content view and is set up only on the first
            // load.
            RecyclerView mInnerRecyclerView = (RecyclerView) mCommonFlexibleSpaceTitleManager.findCustomViewById(R.id.rc_doctor_summary_servcie_pk);
            mInnerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mInnerRecyclerView.setAdapter(mServicePkAdapter);
            mServicePkAdapter.setOnClickListener(new ServicePkAdapter.OnClickListener() {
                @Override
                public void onCheckClick(int position) {
                    // Selection is kept by position inside the adapter. It is cleared when a new
                    // doctor's list replaces the data.
                    mServicePkAdapter.setPositoin(position);
                }

                @Override
                public void onItemClick(int position) {
                    // The position indexes mServicePkData, so the dialog shows the package
                    // currently listed at that row.
                    ServiceIntroductionDialog.getInstance(mServicePkData.get(position)).show(DoctorSummaryActivity.this);
                }
            });
        }else {
            mServicePkAdapter.setPositoin(-1);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The enabled state of the name views serves as the selected look. Choosing the user
        // resets the family label to its default text and the hint to the user's name.
        if (id == R.id.rl_combo_role_myself) {
                mMySelfName.setEnabled(true);
                mMySelfIcon.setBackgroundResource(R.drawable.family_doctor_myself_checked);
                mFamilyName.setEnabled(false);
                mFamilyIcon.setBackgroundResource(R.drawable.family_doctor_family_unchecked);
                mFamilyName.setText("家人");
                mServiceHint.setText("请选择"+CommonUserInfos.getInstance().getName()+"的服务包");
        } else if (id == R.id.rl_combo_role_family) {
                // 家庭成员尚未加载时不弹出选择框
                if (mFamilyMembersEntity == null) {
                    return;
                }
                // The dialog is given the whole member list. Nothing changes until a member is
                // picked.
                FamilyMemberSummaryDialog.getInstance(mFamilyMembersEntity.getParam())
                        .setOnItemSelectListener(new FamilyMemberSummaryDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int position) {
                                // A position outside the current list, or a list that is null, is
                                // ignored, and the previous selection stays.
                                if(mFamilyMembersEntity!=null && mFamilyMembersEntity.getParam()!=null && position >=0 && position <mFamilyMembersEntity.getParam().size()){
                                    // The chosen member is kept in mFamilyMember. Its medical card
                                    // name is used for the label and the hint.
                                    mFamilyMember=mFamilyMembersEntity.getParam().get(position);
                                    mMySelfName.setEnabled(false);
                                    mMySelfIcon.setBackgroundResource(R.drawable.family_doctor_myself_unchecked);
                                    mFamilyName.setEnabled(true);
                                    mFamilyIcon.setBackgroundResource(R.drawable.family_doctor_family_checked);
                                    mFamilyName.setText(mFamilyMember.getMedicalCardDTO().getName());
                                    mServiceHint.setText("请选择"+mFamilyMember.getMedicalCardDTO().getName()+"的服务包");
                                }
                            }
                        })
                        .show(this);
        } else if (id == R.id.btn_doctory_summary_sign_now) {

        }
    }

    /**
     * 顶部滑动时，按偏移比例更新子头部布局
     * @param maxOfs
     * @param offsetY 偏移比例
     */
    @Override
    public void onOffsetChanged(float maxOfs, float offsetY) {
        // Moves the sub-head down by its height times the offset ratio. Example: a height of 200
        // and an offset of 0.5 shift it by 100 pixels, and 0 leaves it in place.
        com.nineoldandroids.view.ViewHelper.setTranslationY(mCommonFlexibleSpaceTitleManager.getSubHeadLayout(),
                mCommonFlexibleSpaceTitleManager.getSubHeadLayout().getHeight() * offsetY);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
