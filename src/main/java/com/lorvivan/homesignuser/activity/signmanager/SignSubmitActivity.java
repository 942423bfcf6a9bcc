/*
 * Lets the user pick a community and browse or search the doctor teams that serve it. On start the
 * login user's own community is shown, and its teams are requested from HomeSignFacade. Choosing
 * another community through SignSelectCommunity repeats that request. The CHECK_DOCTOR_TEAM reply
 * in onDataEvent fills both allTeamList and teamList. allTeamList is the unfiltered copy, and
 * teamList is what the adapter shows. Each edit of the search box rebuilds teamList from
 * allTeamList.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.signmanager.DoctorGroupAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entity.signmanager.DoctorCommunity;
import com.lorvivan.homesignuser.entity.signmanager.DoctorInfo;
import com.lorvivan.homesignuser.entity.signmanager.DoctorTeamInfo;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约申请，选择签约小区，根据小区加载签约团队
 */
public class SignSubmitActivity extends BaseActivity {

    /**
     * The request code for SignSelectCommunity; onActivityResult only accepts results that carry
     * it.
     */
    public static final int REQUEST_SELECT_COMMUNITY = 1001;

    @BindView(R.id.tv_community)
    TextView mTvCommunity;
    @BindView(R.id.recycler)
    RecyclerView mRvSuper;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    private DoctorGroupAdapter teamAdapter;
    /**
     * The rows the adapter displays; it is always cleared and refilled, never reassigned.
     */
    private List<DoctorTeamInfo> teamList=new ArrayList<>();
    /**
     * The unfiltered teams from the last non-empty reply; filterTeams reads it and never modifies
     * it.
     */
    private List<DoctorTeamInfo> allTeamList=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_sign_submit;
    }

    @Override
    public void initData() {
        teamAdapter=new DoctorGroupAdapter(this,teamList);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new RecycleViewDivider(this, R.drawable.lib_line_solid));
        mRvSuper.setAdapter(teamAdapter);
    }

    @Override
    public void initViews() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //刷新当前的列表，就根据过滤过来的数据刷新
                if (allTeamList.size() < 1) {
                    return;
                }
                String key=editable.toString();
                filterTeams(key);
            }
        });

    }

    /**
     * An empty key restores the full list. Otherwise a team is kept when its name contains the
     * key, or when any of its doctors' names does. The test is case-sensitive, and a team with a
     * null name is skipped entirely. For example, the key "Li" keeps a team whose doctor is "Li
     * Ming" exactly once. Kept teams are clones flagged with setCheck(true), so the entries in
     * allTeamList stay unflagged.
     */
    private void filterTeams(String key) {
        if(TextUtils.isEmpty(key)){
            //显示所有数据
            teamList.clear();
            teamList.addAll(allTeamList);
            teamAdapter.notifyDataSetChanged();
        }else{
            List<DoctorTeamInfo> tList=new ArrayList<>();
            //查找过滤出来的医生数据
            for(DoctorTeamInfo teamInfo:allTeamList){
                if(teamInfo.getTeamName()!=null){
                    if (teamInfo.getTeamName().contains(key)) {
                        try {
                            // If cloning fails, that team is left out of the results and the error
                            // is only printed.
                            DoctorTeamInfo teamInfoClone=teamInfo.clone();
                            teamInfoClone.setCheck(true);
                            tList.add(teamInfoClone);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }else{
                        //还需要遍历下团队中符合要求的医生
                        if(teamInfo.getDrList()!=null){
                            for(DoctorInfo doctorInfo:teamInfo.getDrList()){
                                if(doctorInfo.getMemDrName()!=null){
                                    if(doctorInfo.getMemDrName().contains(key)){
                                        try {
                                            DoctorTeamInfo teamInfoClone=teamInfo.clone();
                                            teamInfoClone.setCheck(true);
                                            tList.add(teamInfoClone);
                                            // Stops at the first matching doctor, so a team is
                                            // added at most once.
                                            break;
                                        } catch (CloneNotSupportedException e) {
                                            e.printStackTrace();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            teamList.clear();
            teamList.addAll(tList);
            teamAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListeners() {
        //加载登录用户的社区信息
        LoginUser loginUser= HomeSignFacade.getInstance().getLoginUser();
        // Without a login user, no community is shown and no teams are requested.
        if (loginUser != null) {
            showCommunity(loginUser.getPatientNeighborhoodCommitteeName(), loginUser.getPatientCommunity());
        }
    }

    private void showCommunity(String communityName,String communityId) {
        mTvCommunity.setText(StringUtil.checkNull(communityName, ""));
        // The matching dismissLoadingDialog runs in onDataEvent when the CHECK_DOCTOR_TEAM reply
        // arrives.
        showWaiting();
        HomeSignFacade.getInstance().fetchDoctorTeams(communityId);
    }

    @OnClick(R.id.iv_edit)
    public void onClick(View view) {
        startActivityForResult(new Intent(this, SignSelectCommunity.class), REQUEST_SELECT_COMMUNITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_COMMUNITY && data != null) {
            DoctorCommunity community= data.getParcelableExtra("INTENT_SIGN_MANAGER_DOCTOR_COMMUNITY");
            // Assumes the result carries the community extra; a missing extra makes community null
            // here.
            showCommunity(community.getName(),community.getId());
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "sign_patient"://申请签约
                if (event.isSuccess()) {
                    finish();
                }
                break;
            case "CHECK_DOCTOR_TEAM"://查看签约团队
                dismissLoadingDialog();
                if (event.isSuccess()) {
                    // This is an unchecked cast; the reply for this event code is expected to be
                    // an ArrayList of teams.
                    ArrayList<DoctorTeamInfo> teams = (ArrayList<DoctorTeamInfo>) event.getResult();
                    loadTeams(teams);
                } else {
                    showShortToast(event.getErrMessage());
                }
                break;
        }
    }

    /**
     * A null or empty reply leaves the previous lists in place, even after switching community. A
     * non-empty reply replaces both lists with the full set whatever text is in the search box,
     * and the filter applies again only on the next edit.
     */
    private void loadTeams(ArrayList<DoctorTeamInfo> teams) {
        if (teams != null && teams.size() > 0) {
            teamList.clear();
            teamList.addAll(teams);
            allTeamList.clear();
            allTeamList.addAll(teams);
            teamAdapter.notifyDataSetChanged();
        }
    }
}
