/*
 * Shows a summary of a pending vaccination reservation built from Intent extras, and on confirm
 * sends it to the presenter as a parameter map. The map's contents depend on the function type:
 * "1" sends the baby's registerId, while "2" sends the adult's phone, name and sex. initData must
 * run before the title bar and views are built, because the header title and every displayed value
 * come from the fields it fills. When afterReserveSuccess is called, the activity opens either a
 * payment screen or a success screen, then finishes the earlier screens of the booking flow along
 * with itself. A function type other than "1" or "2" leaves the person fields unset and makes the
 * submit button do nothing.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.ReservationPresenter;
import com.taltalio.plannedimmunity.view.ReservationView;
import com.taltalio.plannedimmunity.util.GsonUtils;
import com.taltalio.plannedimmunity.util.StringUtils;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.Reservation;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认预约
 */
public class ConfirmReserveActivity extends BaseActivity<ReservationPresenter> implements ReservationView {

    private ImageView ivSex;
    private TextView tvName;
    private TextView tvAge;
    private TextView tvVaccinationHospital;
    private TextView tvVaccinationTime;
    private TextView tvVaccine;
    private Button btnSubmit;

    /**
     * Copied from Intent extras in initData; each stays null if its extra is absent, and is shown
     * or forwarded as-is.
     */
    private String mHospitalName;
    private String mVaccinationTime;
    /**
     * Not displayed here; it is only forwarded to ReserveSuccessActivity when the presenter hands
     * back no reservation.
     */
    private String mVaccinationTime2;
    private String mVaccineIdList;
    private String mVaccineNameList;
    private String mSchedId;
    private String mSex;
    private String mName;
    private String mBirthday;
    private String mPhone;
    /**
     * "1" selects the flow built around mBaby and "2" the flow built around mSex, mName, mBirthday
     * and mPhone; the title, displayed person, request parameters and the screens closed after
     * success all branch on it.
     */
    private String mFunctionType;
    private String mHeaderTitle;
    /**
     * Only used in the "1" flow and may be null, in which case the sex icon, name and age keep
     * their layout defaults and registerId is left out of the request.
     */
    private Baby mBaby;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_confirm_reserve;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // 设置状态栏字体黑色
        BarUtils.setStatusBarLightMode(this, true);

        // Must precede the TitleBar build below, since mHeaderTitle is read there.
        initData();

        // 标题栏
        new TitleBar.Builder(getRootView())
                // 设置左侧显示返回键
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                // 设置标题栏颜色
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                // 显示标题栏文字
                .setCustomView(TextViewFactory.createTextView(this, mHeaderTitle, R.color.immunityColorFF000000))
                // 返回键点击事件
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmReserveActivity.this.finish();
                    }
                }).build();

        // 初始化预约信息
        initReservationInfo();
        // 初始化提交按钮
        initSubmitButton();
    }

    private void initData() {
        mFunctionType = getIntent().getStringExtra("FUNCTION_TYPE_KEY");
        mBaby = (Baby) getIntent().getSerializableExtra("babyInfo");
        mHospitalName = getIntent().getStringExtra("hospitalName");
        mVaccinationTime = getIntent().getStringExtra("vaccinationTime");
        mVaccinationTime2 = getIntent().getStringExtra("vaccinationTime2");
        mVaccineIdList = getIntent().getStringExtra("vaccineIdList");
        mVaccineNameList = getIntent().getStringExtra("vaccineNameList");
        mSchedId = getIntent().getStringExtra("schedId");
        mSex = getIntent().getStringExtra("sex");
        mName = getIntent().getStringExtra("name");
        mBirthday = getIntent().getStringExtra("birthday");
        mPhone = getIntent().getStringExtra("phone");

        // Any value other than "1", including null, falls through to the second title string.
        if (TextUtils.equals("1", mFunctionType)) {
            mHeaderTitle = getResources().getString(R.string.immunity_plan_reserve);
        } else {
            mHeaderTitle = getResources().getString(R.string.immunity_preventive_reserve);
        }
    }

    /**
     * 初始化预约信息
     */
    private void initReservationInfo() {
        ivSex = findViewById(R.id.iv_sex);
        tvName = findViewById(R.id.tv_name);
        tvAge = findViewById(R.id.tv_age);
        tvVaccinationHospital = findViewById(R.id.tv_vaccination_hospital);
        tvVaccinationTime = findViewById(R.id.tv_vaccination_time);
        tvVaccine = findViewById(R.id.tv_vaccine);

        if (TextUtils.equals("1", mFunctionType)) {
            if (mBaby != null) {
                // Sex "2" picks the female icon; any other value, including null, shows the male
                // icon.
                if (TextUtils.equals("2", mBaby.getSex())) {
                    ivSex.setImageResource(R.drawable.immunity_icon_female_baby_grey_bg_40);
                } else {
                    ivSex.setImageResource(R.drawable.immunity_icon_male_baby_grey_bg_40);
                }

                tvName.setText(mBaby.getName());
                tvAge.setText(mBaby.getShowAge());
            }

        } else if (TextUtils.equals("2", mFunctionType)) {
            if (TextUtils.equals("2", mSex)) {
                ivSex.setImageResource(R.drawable.immunity_icon_female_adult_grey_bg_40);
            } else {
                ivSex.setImageResource(R.drawable.immunity_icon_male_adult_grey_bg_40);
            }

            tvName.setText(mName);
            // In the "2" flow the age field shows the raw birthday string, not a computed age.
            tvAge.setText(mBirthday);
        }

        // These three are set for every function type, including unknown ones.
        tvVaccinationHospital.setText(mHospitalName);
        tvVaccinationTime.setText(mVaccinationTime);
        tvVaccine.setText(mVaccineNameList);
    }

    /**
     * 初始化提交按钮
     */
    private void initSubmitButton() {
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText(R.string.immunity_confirm_reserve);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HashMap accepts null values, so a missing extra becomes a key with a null value
                // rather than an absent key.
                if (TextUtils.equals("1", mFunctionType)) {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("appointType", "1");

                    if (mBaby != null) {
                        paramsMap.put("registerId", mBaby.getId());
                    }

                    paramsMap.put("vaccineList", mVaccineIdList);
                    paramsMap.put("schedId", mSchedId);
                    paramsMap.put("channel", "1");

                    getPresenter().getReservationDetail(paramsMap);

                } else if (TextUtils.equals("2", mFunctionType)) {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("appointType", "2");
                    paramsMap.put("vaccineList", mVaccineIdList);
                    paramsMap.put("schedId", mSchedId);
                    paramsMap.put("phone", mPhone);
                    paramsMap.put("name", mName);
                    paramsMap.put("sex", mSex);
                    paramsMap.put("channel", "1");

                    getPresenter().getReservationDetail(paramsMap);
                }

            }
        });
    }

    @Override
    public void afterReserveSuccess(Reservation reservation) {
        // Three outcomes: a null reservation goes to the success screen using this page's own
        // fields; an amount that StringUtils.isNullOrZero does not reject goes to PayActivity;
        // otherwise the success screen is filled from the reservation.
        Intent intent;
        // 没有reservation时，使用页面已有信息跳转到ReserveSuccessActivity
        if (reservation == null) {
            intent = new Intent(this, ReserveSuccessActivity.class);
            // sex and name come only from mBaby, so in the "2" flow the success screen receives
            // neither.
            if (mBaby != null) {
                intent.putExtra("sex", mBaby.getSex());
                intent.putExtra("name", mBaby.getName());
            }
            intent.putExtra("FUNCTION_TYPE_KEY", mFunctionType);
            intent.putExtra("hospitalName", mHospitalName);
            intent.putExtra("vaccinationTime2", mVaccinationTime2);
        }
        // 需要支付时跳转到PayActivity
        else if (!StringUtils.isNullOrZero(reservation.getAmount())) {
            intent = new Intent(this, PayActivity.class);
            intent.putExtra("reservationId", reservation.getId());
            intent.putExtra("amount", reservation.getAmount());
            // If JSON conversion throws, the trace is printed and PayActivity still starts, just
            // without the vaccineObjectList extra.
            try {
                // 将疫苗列表转换为字符串
                intent.putExtra("vaccineObjectList", GsonUtils.toJson(reservation.getVaccines()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 无需支付时跳转到ReserveSuccessActivity
        else {
            intent = new Intent(this, ReserveSuccessActivity.class);
            intent.putExtra("sex", reservation.getSex());
            intent.putExtra("name", reservation.getName());
            intent.putExtra("FUNCTION_TYPE_KEY", reservation.getAppointType());
            intent.putExtra("hospitalName", reservation.getHospName());
            // Builds "date period timePeriod". With schedDate D, schedPeriod "1" and timePeriod T,
            // the result is "D " + morning string + " " + T. With a schedPeriod other than "1" or
            // "2" it becomes "D  T" with two spaces, and a missing date leaves a leading space.
            StringBuilder vaccinationTime2 = new StringBuilder("");
            vaccinationTime2.append(StringUtils.isEmpty(reservation.getSchedDate()) ? "" : reservation.getSchedDate()).append(" ");
            if (TextUtils.equals("1", reservation.getSchedPeriod())) {
                vaccinationTime2.append(getResources().getString(R.string.immunity_morning));
            } else if (TextUtils.equals("2", reservation.getSchedPeriod())) {
                vaccinationTime2.append(getResources().getString(R.string.immunity_afternoon));
            }
            vaccinationTime2.append(" ").append(StringUtils.isEmpty(reservation.getTimePeriod()) ? "" : reservation.getTimePeriod());
            intent.putExtra("vaccinationTime2", vaccinationTime2.toString());
        }

        // The next screen is started before the flow screens are finished.
        startActivity(intent);

        // The screens to close are chosen by this page's mFunctionType, not by
        // reservation.getAppointType().
        if (TextUtils.equals("1", mFunctionType)) {
            // 如果选择计划免疫医院存在的话，结束
            if (ActivityUtils.isActivityExistsInStack(SelectPlanHospitalActivity.class)) {
                ActivityUtils.finishActivity(SelectPlanHospitalActivity.class);
            }
            // 如果选择时间存在的话，结束
            if (ActivityUtils.isActivityExistsInStack(SelectTimeActivity.class)) {
                ActivityUtils.finishActivity(SelectTimeActivity.class);
            }
            // 如果选择计划免疫疫苗存在的话，结束
            if (ActivityUtils.isActivityExistsInStack(SelectPlanVaccineActivity.class)) {
                ActivityUtils.finishActivity(SelectPlanVaccineActivity.class);
            }
            // 如果确认预约存在的话，结束
            if (ActivityUtils.isActivityExistsInStack(ConfirmReserveActivity.class)) {
                // Finishing ConfirmReserveActivity by class also closes this instance, so no
                // separate finish() follows.
                ActivityUtils.finishActivity(ConfirmReserveActivity.class);
            }

        } else if (TextUtils.equals("2", mFunctionType)) {
            // 如果选择预防接种预约医院存在的话，结束
            if (ActivityUtils.isActivityExistsInStack(SelectPreventiveHospitalActivity.class)) {
                ActivityUtils.finishActivity(SelectPreventiveHospitalActivity.class);
            }
            // 如果预防接种预约填写信息存在的话，结束
            if (ActivityUtils.isActivityExistsInStack(RegisterInfoActivity.class)) {
                ActivityUtils.finishActivity(RegisterInfoActivity.class);
            }
            // 如果选择时间存在的话，结束
            if (ActivityUtils.isActivityExistsInStack(SelectTimeActivity.class)) {
                ActivityUtils.finishActivity(SelectTimeActivity.class);
            }
            // 如果选择预防接种疫苗存在的话，结束
            if (ActivityUtils.isActivityExistsInStack(SelectPreventiveVaccineActivity.class)) {
                ActivityUtils.finishActivity(SelectPreventiveVaccineActivity.class);
            }
            // 如果确认预约存在的话，结束
            if (ActivityUtils.isActivityExistsInStack(ConfirmReserveActivity.class)) {
                ActivityUtils.finishActivity(ConfirmReserveActivity.class);
            }
        }
    }

    /**
     * Leaves the page and button unchanged, so the user can press confirm again.
     */
    @Override
    public void afterReserveFail() {

    }
}
