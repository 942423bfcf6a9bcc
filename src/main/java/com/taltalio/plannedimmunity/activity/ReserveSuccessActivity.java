/*
 * Shows the result of a reservation: the vaccinated person's name, hospital and vaccination time,
 * plus an optional tip, all read from the launching intent. These sit beside a child or adult,
 * male or female icon and a halo image that spins without end. The halo animator is built during
 * initialization, started in onResume, paused in onPause, and cancelled and cleared in onDestroy,
 * so it runs only while the screen is in the foreground. The single button opens
 * MyReservationActivity and finishes this screen.
 */
package com.taltalio.plannedimmunity.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.util.TextViewFactory;

/**
 * 预约成功
 */

public class ReserveSuccessActivity extends BaseActivity {

    private ImageView ivHalo;
    private ImageView ivSex;
    private TextView tvName;
    private TextView tvHospitalName;
    private TextView tvVaccinationTime;
    private LinearLayout llytWarmTipReservation;
    private TextView tvWarmTip;
    private Button btnSubmit;

    /**
     * Read once from the intent in initData and only displayed.
     */
    private String mVaccinationTime2;
    private String mFunctionType;
    private String mSex;
    private String mName;
    private String mHospitalName;
    private String mWarmTip;

    /**
     * Created in initSuccessAnimation and set to null by cancelAnim. The null checks in the anim
     * helpers cover calls made after that.
     */
    private ObjectAnimator rotationAnim;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_reserve_success;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);

        initData();

        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_reserve_success), R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        initSuccessAnimation();
        initReservationInfo();

        initSubmitButton();
    }

    private void initData() {
        Intent intent = getIntent();
        mFunctionType = intent.getStringExtra("FUNCTION_TYPE_KEY");
        mSex = intent.getStringExtra("sex");
        mName = intent.getStringExtra("name");
        mHospitalName = intent.getStringExtra("hospitalName");
        mVaccinationTime2 = intent.getStringExtra("vaccinationTime2");
        mWarmTip = intent.getStringExtra("warmTip");
    }

    private void initSuccessAnimation() {
        ivHalo = (ImageView) findViewById(R.id.iv_halo);
        // One full turn every 4000 ms, linear and restarting forever, gives a constant 90 degrees
        // per second. It is only built here; onResume starts it.
        rotationAnim = ObjectAnimator.ofFloat(ivHalo, "rotation", 0f, 360f);
        rotationAnim.setDuration(4000);
        rotationAnim.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.setRepeatMode(ValueAnimator.RESTART);
    }

    private void initReservationInfo() {
        ivSex = (ImageView) findViewById(R.id.iv_sex);

        tvName = (TextView) findViewById(R.id.tv_name);

        tvHospitalName = (TextView) findViewById(R.id.tv_hospital_name);

        tvVaccinationTime = (TextView) findViewById(R.id.tv_vaccination_time);

        llytWarmTipReservation = (LinearLayout) findViewById(R.id.llyt_warm_tip_reservation);

        tvWarmTip = (TextView) findViewById(R.id.tv_warm_tip);

        // The function type selects the child or adult icon set. Sex "2" selects female, and any
        // other value, null included, selects male. A function type other than "1" or "2" leaves
        // the layout's own icon.
        if (TextUtils.equals("1", mFunctionType)) { // 儿童接种
            if (TextUtils.equals("2", mSex)) {
                ivSex.setImageResource(R.drawable.immunity_icon_female_baby_grey_bg);
            } else {
                ivSex.setImageResource(R.drawable.immunity_icon_male_baby_grey_bg);
            }
        } else if (TextUtils.equals("2", mFunctionType)) { // 成人接种
            if (TextUtils.equals("2", mSex)) {
                ivSex.setImageResource(R.drawable.immunity_icon_female_adult_grey_bg_40);
            } else {
                ivSex.setImageResource(R.drawable.immunity_icon_male_adult_grey_bg_40);
            }
        }

        tvName.setText(mName);

        tvHospitalName.setText(mHospitalName);

        tvVaccinationTime.setText(mVaccinationTime2);

        // With no tip, the whole tip block is hidden instead of showing an empty row.
        if (!StringUtils2.isEmpty(mWarmTip)) {
            llytWarmTipReservation.setVisibility(View.VISIBLE);
            tvWarmTip.setText(mWarmTip);
        } else {
            llytWarmTipReservation.setVisibility(View.GONE);
        }
    }

    private void initSubmitButton() {
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setText(R.string.immunity_check_my_reservation);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看我的预约
                Intent intent = new Intent(ReserveSuccessActivity.this, MyReservationActivity.class);
                startActivity(intent);
                // Finishing after the launch means going back from My Reservation does not return
                // to this success screen.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, the first one included, because initialization
        // only builds the animator.
        startAnim();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the spin while the screen is not in the foreground.
        pauseAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancel stops the endless animator, and clearing the field turns any later helper call
        // into a no-op.
        cancelAnim();
    }

    private void startAnim() {
        if (rotationAnim != null) {
            rotationAnim.start();
        }
    }

    private void pauseAnim() {
        if (rotationAnim != null) {
            rotationAnim.pause();
        }
    }

    private void cancelAnim() {
        if (rotationAnim != null) {
            rotationAnim.cancel();
            rotationAnim = null;
        }
    }
}
