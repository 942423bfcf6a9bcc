/*
 * Loads one health record, plus hometown and community region lists, into
 * CitizenHealthFilesDetailsOneFragment and lets the user save edits. The "flag" extra decides
 * where the IDs come from: new_add takes them from intent extras, and any other value takes them
 * from the logged-in user. initListeners sends the requests for the mode, and onDataEvent handles
 * each reply, sometimes sending follow-ups: a record lookup leads to a detail fetch, and a detail
 * reply may supply the organisation id the region fetches need. mLoadedCount counts replies
 * against a total that depends on the mode, so that the waiting dialog is dismissed and the reload
 * row toggled once per round. Saving collects the fragment's edits and uploads them.
 */
package com.lorvivan.homesignuser.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.DwellerJD;
import com.lorvivan.homesignuser.entity.HealthFileDetail;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.fragment.home.CitizenHealthFilesDetailsOneFragment;
import com.lorvivan.homesignuser.listener.ISelectCb;
import com.lorvivan.homesignuser.util.StatusViewHelper;
import com.fenbetor.library.entity.DataEvent;

import java.util.List;

/**
 * Description: 查看健康档案详情
 */
public class HealthFilesDetailsActivity extends BaseActivity implements ISelectCb {
    @BindView(R.id.ll_replay)
    LinearLayout mLlReplay;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    private HealthFileDetail mHealthFileDetail;//健康档案详情
    private CitizenHealthFilesDetailsOneFragment mDetailFragment;
    /**
     * Counts finished detail, hometown, community and lookup responses, and the requests a failure
     * leaves unsent. Reaching 2 (new_add), 3 (flag_profile) or 4 (lookup) ends a loading round.
     */
    private int mLoadedCount; //已返回的请求数
    /**
     * Holds the latest non-empty error of the round until the round ends, when it is toasted and
     * cleared.
     */
    private String mLoadError; //本轮请求的错误信息
    private StatusViewHelper mStatusHelper;

    private String mFileId = "";//档案id
    private String mUserId = "";//用户id
    /**
     * Selects the loading path: new_add, flag_profile, or any other value (including null), which
     * looks the record up by the user's ID number.
     */
    private String mFlag;
    private String mTeamId, mOrgId, mCityCode, mDrId;
    private int mStep;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_files_details;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mFlag = intent.getStringExtra("flag");
        mFileId = intent.getStringExtra("intent_dfid");
        // In new_add mode every ID comes from extras, and mUserId stays empty because no detail is
        // fetched by user.
        if ("new_add".equals(mFlag)) {
            mDrId = intent.getStringExtra("intent_drId");
            mTeamId = intent.getStringExtra("intent_teamId");
            mOrgId = intent.getStringExtra("intent_org_id");
            mCityCode = intent.getStringExtra("intent_city_code");
        } else {
            // Every other mode reads from the logged-in user, so getLoginUser must return a user
            // here.
            LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
            mUserId = loginUser.getId();
            mDrId = loginUser.getSignDrId();
            mTeamId = loginUser.getSignTeamId();
            mCityCode = loginUser.getCityCode();
            mOrgId = loginUser.getSignHospId();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Attached over the container here and detached in onDestroy.
        mStatusHelper = new StatusViewHelper(this, mFlContainer);
        mStatusHelper.attach();
        mDetailFragment = new CitizenHealthFilesDetailsOneFragment();
        // The fragment calls back through select when the user saves.
        mDetailFragment.setSelectCallback(this);
        addFragment(mDetailFragment);
    }

    @Override
    public void initListeners() {
        // Runs at start and on each reload. flag_profile fetches the detail by user id, any mode
        // other than new_add and flag_profile looks the record up by ID number, and every mode
        // fetches the regions now if the organisation id is already known.
        showWaiting();
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        if ("flag_profile".equals(mFlag)) {// 我的资料->查看健康档案
            HomeSignFacade.getInstance().fetchHzHealthDetail(mUserId);
        } else if (!"new_add".equals(mFlag)) {// 非新建
            HomeSignFacade.getInstance().fetchFileAndFwType(loginUser.getPatientIdno());
        }
        // When mOrgId is empty, the region fetches wait until a detail reply supplies it.
        if (!TextUtils.isEmpty(mOrgId)) {
            HomeSignFacade.getInstance().fetchHometowns(mOrgId, mCityCode);
            HomeSignFacade.getInstance().fetchCommunities(mOrgId, mCityCode);
        }
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.ctv_titlebar_left, R.id.ll_replay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctv_titlebar_left:
                finish();
                break;
            case R.id.ll_replay:
                // Reset before re-requesting, so the new round counts from zero and an error from
                // the previous round is not carried over.
                mLoadedCount = 0;
                mLoadError = null;
                initListeners();
                break;
        }
    }


    //处理服务端请求回调结果
    @Override
    public void onDataEvent(DataEvent dataEvent) {
        super.onDataEvent(dataEvent);
        String error = null;
        if ("GET_HEALTH_ARCHIVES_DETAIL".equals(dataEvent.getEventCode())
                || "GET_HZ_HEALTH_DETAIL".equals(dataEvent.getEventCode())) {// 健康档案详情
            mLoadedCount++;
            dismissLoadingDialog();
            if (dataEvent.isSuccess()) {
                mHealthFileDetail = (HealthFileDetail) dataEvent.getResult();
                // With no organisation id yet, take it from the detail and send the region
                // requests that initListeners held back.
                if (TextUtils.isEmpty(mOrgId)) {
                    mOrgId = mHealthFileDetail.getRef_ci_id();
                    HomeSignFacade.getInstance().fetchHometowns(mOrgId, mCityCode);
                    HomeSignFacade.getInstance().fetchCommunities(mOrgId, mCityCode);
                }
                mDetailFragment.setDetail(mHealthFileDetail);
            } else {
                error = dataEvent.getErrMessage();
                // The two region requests will never be sent, so they are counted as finished to
                // let the round still reach its total.
                if (TextUtils.isEmpty(mOrgId)) mLoadedCount += 2;
            }
        } else if ("GET_HOMETWON".equals(dataEvent.getEventCode())) {
            mLoadedCount++;
            if (dataEvent.isSuccess()) {
                List regions = (List) dataEvent.getResult();
                mDetailFragment.loadTowns(regions);
            } else {
                error = dataEvent.getErrMessage();
                mDetailFragment.setLoadSuccess(false);
            }
        } else if ("GET_COMMUNITY".equals(dataEvent.getEventCode())) {
            mLoadedCount++;
            if (dataEvent.isSuccess()) {
                List communities = (List) dataEvent.getResult();
                mDetailFragment.loadCommunities(communities);
            } else {
                error = dataEvent.getErrMessage();
                mDetailFragment.setLoadSuccess(false);
            }
            // In new_add mode the fragment is filled with the logged-in user's data after the
            // community reply, whether or not that reply succeeded.
            if ("new_add".equals(mFlag)) {
                mDetailFragment.fillLoginUser();
            }
        } else if ("SAVE_FILE".equals(dataEvent.getEventCode())) {
            dismissLoadingDialog();
            if (dataEvent.isSuccess()) {
                showShortToast("保存成功");
                setResult(RESULT_OK);
                finish();
            } else {
                showShortToast(dataEvent.getErrMessage());
            }
        } else if ("find_file_and_fw_type".equals(dataEvent.getEventCode())) {
            mLoadedCount++;
            if (dataEvent.isSuccess()) {
                DwellerJD jd = (DwellerJD) dataEvent.getResult();
                // An empty record number means no file exists; the screen closes before the round
                // can end.
                if (jd == null || TextUtils.isEmpty(jd.getJmdnh())) {// 未建档
                    showShortToast("系统检测到您未建立健康档案，请您预建档或至就近社区进行建档");
                    finish();
                } else {// 已建档
                    showWaiting();
                    HomeSignFacade.getInstance().fetchHealthArchivesDetail(jd.getJmdnh());
                }
            } else {
                error = dataEvent.getErrMessage();
                // Counts the detail request that will not be sent, plus the two region requests
                // when no organisation id is known. Example: the lookup fails with mOrgId empty,
                // giving 1 + 3 = 4 and ending the round; with mOrgId set it gives 1 + 1 = 2, and
                // the two region replies bring it to 4.
                mLoadedCount += TextUtils.isEmpty(mOrgId) ? 3 : 1;
            }
        } else if ("UPLOAD_HEALTH_FILE".equals(dataEvent.getEventCode())) {
            if (dataEvent.isSuccess()) {
                showShortToast("保存成功");
                finish();
            } else {
                showShortToast(dataEvent.getErrMessage());
            }
        }
        // The error is kept for the round, so the reload row appears if any event of the round
        // failed.
        if (!TextUtils.isEmpty(error)) {
            mLoadError = error;
        }
        // The totals are: new_add 2 (two region replies), flag_profile 3 (detail plus two
        // regions), lookup 4 (lookup, detail, two regions). Example: in flag_profile the detail
        // succeeds, hometown fails and community succeeds; the count reaches 3, the error is
        // toasted and the reload row is shown.
        if (mLoadedCount == ("new_add".equals(mFlag) ? 2 : "flag_profile".equals(mFlag) ? 3 : 4)) {
            mLoadedCount = 0;
            dismissLoadingDialog();
            if (!TextUtils.isEmpty(mLoadError)) {
                showShortToast(mLoadError);
                mLoadError = null;
                showReload();
            } else {
                hideReload();
            }
        }
    }

    @Override
    public void select(int type) {
        if (type == 1) {// 从编辑到保存
            // Any other type is ignored. The upload reply comes back as UPLOAD_HEALTH_FILE, which
            // closes the screen on success.
            mStep = 1;
            showWaiting();
            HomeSignFacade.getInstance().uploadHealthFile(collectDetail());//保存健康档案
        }
    }


    /**
     * 加载Fragment
     *
     * @param fragment 界面fragment
     */
    private void addFragment(Fragment fragment) {
        // FragmentTransaction.commit is asynchronous, so the fragment is attached only after
        // initViews has returned.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    /**
     * 显示Fragment
     *
     * @param fragment 界面fragment
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /**
     * 隐藏Fragment
     *
     * @param fragment 界面fragment
     */
    private void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    /**
     * 获取修改的健康档案信息
     */
    public HealthFileDetail collectDetail() {
        // Reads the edited values back from the fragment; this activity keeps no copy of them.
        HealthFileDetail detail = mDetailFragment.collectDetail();
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach call in initViews.
        mStatusHelper.detach();
    }

    /**
     * 显示重新加载
     */
    public void showReload() {
        mLlReplay.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏重新加载
     */
    public void hideReload() {
        mLlReplay.setVisibility(View.GONE);
    }
}
