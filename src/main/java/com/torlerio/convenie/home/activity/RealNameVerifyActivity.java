/*
 * Shows the user's real-name verification level and the three permission tiers it unlocks, and
 * offers an upgrade entry point. doInitView reads the certification level from UserSession, sets
 * the level image and text, and fills a three-row RecyclerView whose rows are marked reached up to
 * that level. A halo image spins while the screen is visible: the animator is built in doInitView,
 * started in onResume, paused in onPause and cancelled and dropped in doDestory. Tapping upgrade
 * opens the verification step screen with the name, ID number and masked card number from the
 * session.
 */
package com.torlerio.convenie.home.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.adapter.RealNameVerifyAdapter;
import com.torlerio.convenie.home.bean.RealNamePrimary;
import com.torlerio.convenie.home.bean.RealNameVerifyInfo;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.weight.scrollview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 实名认证界面
 */
public class RealNameVerifyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.iv_permission_level)
    ImageView mLevelImg;
    @BindView(R.id.tv_permission_level)
    TextView mLevelText;
    @BindView(R.id.rc_interests)
    RecyclerView mRcPrimary;
    @BindView(R.id.rl_upgrade)
    RelativeLayout mPgradeLayout;
    @BindView(R.id.bt_upgrade)
    Button mUpgrade;
    @BindView(R.id.iv_halo)
    ImageView ivHalo;

    /**
     * The three tier rows in display order: first, second, third.
     */
    private List<RealNamePrimary> dataSources;
    /**
     * Null until doInitView and again after cancelAnim; the helpers below skip all work while it
     * is null.
     */
    private ObjectAnimator rotationAnim;

    @Override
    protected int initStatusBarColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists while the
        // base class's onCreate runs.
        setContentView(R.layout.activity_real_name_verify_new);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        dataSources = new ArrayList<>(3);
        mLevelText.setText(UserSession.getInstance().getCertLevelName());
        initPermissionStatus(UserSession.getInstance().getCertLevelValue());
        mBack.setOnClickListener(this);
        mUpgrade.setOnClickListener(this);

        // One full turn every 4000 ms at constant speed, restarting from 0 forever; it is only
        // configured here and first starts in onResume.
        rotationAnim = ObjectAnimator.ofFloat(ivHalo, "rotation", 0.0f, 360.0f);
        rotationAnim.setDuration(4000);
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.setRepeatMode(ValueAnimator.RESTART);
    }

    private void startAnim(){
        // Starts only when the animator exists and is not already running, so repeated resumes do
        // not restart it.
        if(rotationAnim != null && !rotationAnim.isRunning()){
            rotationAnim.start();
        }
    }

    private void pauseAnim(){
        if(rotationAnim != null && rotationAnim.isRunning()){
            rotationAnim.pause();
        }
    }

    private void cancelAnim(){
        if(rotationAnim != null){
            rotationAnim.cancel();
            // Nulling the field turns any later startAnim or pauseAnim into a no-op.
            rotationAnim = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAnim();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseAnim();
    }

    /**
     * 当前的权限状态
     *
     */
    private void initPermissionStatus(int status) {
        // The raw status value is passed straight through as the drawable level.
        mLevelImg.setImageLevel(status);
        mRcPrimary.setLayoutManager(new LinearLayoutManager(this));
        mRcPrimary.setHasFixedSize(true);
        mRcPrimary.addItemDecoration(new DividerItemDecoration(this));
        // Every row starts unreached with the no-permission icon; the switch below only upgrades
        // rows.
        RealNamePrimary primary1 = new RealNamePrimary();
        RealNamePrimary primary2 = new RealNamePrimary();
        RealNamePrimary primary3 = new RealNamePrimary();
        primary1.setPrimary(getResources().getString(R.string.primary_first));
        primary2.setPrimary(getResources().getString(R.string.primary_second));
        primary3.setPrimary(getResources().getString(R.string.primary_third));
        primary1.setResId(R.drawable.icon_no_permission);
        primary2.setResId(R.drawable.icon_no_permission);
        primary3.setResId(R.drawable.icon_no_permission);
        primary1.setReach(false);
        primary2.setReach(false);
        primary3.setReach(false);
        // The cases fall through on purpose: 3 marks all three rows reached and hides the upgrade
        // area, 2 marks rows one and two, 1 marks row one only. Any other value, such as 0,
        // matches no case and leaves all rows unreached with the upgrade area shown.
        switch (status) {
            case 3:
                primary3.setReach(true);
                primary3.setResId(R.drawable.icon_advanced_permission);
                //隐藏升级按钮
                mPgradeLayout.setVisibility(View.GONE);
            case 2:
                primary2.setReach(true);
                primary2.setResId(R.drawable.icon_intermediate_permission);
            case 1:
                primary1.setReach(true);
                primary1.setResId(R.drawable.icon_primary_permission);
                break;
            default:
        }

        // Each call appends three more rows and adds another divider decoration; doInitView calls
        // it once.
        dataSources.add(primary1);
        dataSources.add(primary2);
        dataSources.add(primary3);
        RealNameVerifyAdapter adapter = new RealNameVerifyAdapter(this, dataSources);
        mRcPrimary.setAdapter(adapter);
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {
        cancelAnim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                doAfterBack();
                break;
            case R.id.bt_upgrade:
                // Builds the step screen's input from three current session values: the display
                // name, the ID number and the masked card number.
                ActivityNavigator.start(this, RealNameVerifyStepActivity.getIntent(this, new RealNameVerifyInfo(UserSession.getInstance().getDisplayName(),
                        UserSession.getInstance().getIdNo2(),UserSession.getInstance().getMaskedCardNo())));
                break;
            default:
                break;
        }
    }

}
