/*
 * Runs the confirm-reservation screen for one baby: it shows the baby, the chosen hospital, a list
 * of vaccines and a time slot, and on confirmation sends the reservation through the presenter.
 * Setup reads the Baby and function type from the intent, then asks the presenter for the hospital
 * notice and for the second plan endpoint, falling back to the first endpoint when that callback
 * reports an error or an empty list. Hospital, time and extra vaccines are picked in other
 * activities started for a result, and onActivityResult writes their answers into shared fields;
 * changing the hospital or the vaccine set clears the chosen time. The submit button is enabled
 * only when hospital text, time text and at least one checked vaccine id are present, and it opens
 * a slide-up reminder panel whose confirm button makes the actual request. On success the screen
 * opens either a success page or a payment page, then closes the earlier screens of the flow.
 */
package com.taltalio.plannedimmunity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.ImmunizationPresenter;
import com.taltalio.plannedimmunity.view.VaccinationPlanView;
import com.taltalio.plannedimmunity.util.GsonUtils;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.NoticeEntity;
import com.taltalio.plannedimmunity.entity.Reservation;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.widget.SweetAlertDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认预约
 */
public class ConfirmReserveV2Activity extends BaseActivity<ImmunizationPresenter> implements VaccinationPlanView {

    /**
     * 选择接种的功能类型
     */
    private static final String FUNCTION_TYPE_KEY = "FUNCTION_TYPE_KEY";

    /**
     * Key under which getIntent stores the Baby as a Serializable extra; initData reads it back
     * with the same key.
     */
    private static final String BABY_INFO_KEY = "babyInfo";

    /**
     * The three request codes are distinct so onActivityResult can tell which picker answered;
     * results with any other code are ignored there.
     */
    private static final int REQUEST_CODE_SELECT_HOSPITAL = 1001;

    private static final int REQUEST_CODE_SELECT_TIME = 1002;

    private static final int REQUEST_CODE_SELECT_VACCINE = 1003;

    /**
     * Its enabled state is driven by enableSubmitButton. A click only opens the reminder panel;
     * the request itself is sent from btnConfirmReserve.
     */
    private Button btnSubmit;

    /**
     * 功能类型
     */
    private String mFunctionType;

    private ImageView ivSex;

    private TextView tvName, tvAge;

    private LinearLayout llytVaccinationHospital;

    private TextView tvVaccinationHospital;

    private LinearLayout llytVaccinationTime;

    private TextView tvVaccinationTime;


    /**
     * 医院id
     */
    private String mHospitalId;

    private String mHospitalPhone;

    private String mHospitalName;

    /**
     * 当前接种日期
     */
    private String mVaccinationTime;

    /**
     * 当前接种日期(传给预约成功页)
     */
    private String mVaccinationTime2;

    /**
     * Slot identifiers returned by SelectTimeActivity under schedId, schedDate and ouatId, which
     * confirmReserve sends unchanged. They are not cleared when the time is reset, but submit
     * stays disabled until a new time text is set.
     */
    private String mSchedId, mSchedDate, mOuatId;


    private RecyclerView rvVaccine;

    private TextView tvSelectOthterVaccine;

    private Baby mBaby;
    /**
     * Rebuilt on every notice response, so the field only holds the latest dialog.
     */
    private SweetAlertDialog mHospitalNoticeDialog;

    /**
     * 数据更改后原数据集合
     */
    private List<Vaccine> mOriginalVaccineList = new ArrayList<>();

    /**
     * Its data list is the single source of the selection: joinVaccineIds, joinProcedureIds and
     * getCheckedVaccineList all scan it for items whose isChecked is true.
     */
    private BaseQuickAdapter<Vaccine, BaseViewHolder> mAdapterVaccine;

    //-----------------------------------------------------------------------------------
    /**
     * 温馨提示模块相关布局
     */
    private LinearLayout llytRemind;
    private TextView tvRemind;
    private ImageView ivClose;
    private RelativeLayout rlytIKnow, rlytConfirmReserve;
    private Button btnIKnow, btnConfirmReserve;


    /**
     * Static factory with a different signature from Activity.getIntent(), so the no-argument call
     * in initData still reaches the framework method. The function type travels as a string extra
     * and the Baby as a Serializable in a Bundle; initData dereferences the Baby, so callers must
     * pass a non-null one.
     */
    public static Intent getIntent(Context context, String functionType, Baby baby) {
        Intent intent = new Intent(context, ConfirmReserveV2Activity.class);
        intent.putExtra(FUNCTION_TYPE_KEY, functionType);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BABY_INFO_KEY, baby);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * White status bar; onInitialization switches it to light mode so the status bar icons are
     * dark and stay readable.
     */
    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_confirm_reserve_v2;
    }


    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        //设置状态栏黑色字体
        BarUtils.setStatusBarLightMode(this, true);

        // Must run first: the hospital id, phone and name it copies from the Baby are used by
        // getHospitalNotice and getVaccinationPlan2 below.
        initData();
        // The back arrow only finishes this screen, without setting a result for the caller.
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_reserve_vaccination), R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // Runs before initReservationInfo because the text-change subscriptions made there call
        // enableSubmitButton, which reads btnSubmit.
        initSubmitButton();
        // The response arrives in afterGetHospitalNotice, which shows the notice dialog.
        getHospitalNotice();

        initRemindView();
        initReservationInfo();
        initVaccineRecyclerView();
        // Placed after initVaccineRecyclerView so the plan callbacks can fill mAdapterVaccine;
        // afterGetVaccinationPlan2 fills the list or falls back to getVaccinationPlan through
        // afterGetVaccinationPlan2Error.
        getVaccinationPlan2();
    }


    /**
     * 初始化温馨提醒布局
     */
    private void initRemindView() {
        tvRemind = findViewById(R.id.tv_remind);
        ivClose = findViewById(R.id.iv_close);
        llytRemind = findViewById(R.id.llyt_remind);
        rlytIKnow = findViewById(R.id.rlyt_i_know);
        btnIKnow = findViewById(R.id.btn_i_know);
        rlytConfirmReserve = findViewById(R.id.rlyt_confirm_reserve);
        btnConfirmReserve = findViewById(R.id.btn_confirm_reserve);

        // Opened from this link, the panel is read-only: only the I-know button is shown, so no
        // reservation can be sent from it.
        tvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemindView();
                rlytIKnow.setVisibility(View.VISIBLE);
                rlytConfirmReserve.setVisibility(View.GONE);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideRemindView();
            }
        });

        btnIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideRemindView();
            }
        });

        // The only path that sends a reservation; the panel is hidden right after the request
        // starts, without waiting for its result.
        btnConfirmReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReserve();
                hideRemindView();
            }
        });
    }

    /**
     * 显示温馨提醒布局
     */
    private void showRemindView() {
        // Slides the panel up from one of its own heights below its place (y delta 1 to 0,
        // relative to itself) over 400 ms.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );
        ctrlAnimation.setDuration(400);

        // Visibility and animation are applied 100 ms later through the panel's message queue, so
        // getVisibility still reports the old state during that delay.
        llytRemind.postDelayed(new Runnable() {
            @Override
            public void run() {
                llytRemind.setVisibility(View.VISIBLE);
                llytRemind.startAnimation(ctrlAnimation);
            }
        }, 100);
    }

    /**
     * 隐藏温馨提醒布局
     */
    private void hideRemindView() {
        // Mirror of showRemindView: moves the panel from its place down by its own height over 400
        // ms.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1
        );
        ctrlAnimation.setDuration(400);

        llytRemind.postDelayed(new Runnable() {
            @Override
            public void run() {
                llytRemind.setVisibility(View.GONE);
                llytRemind.startAnimation(ctrlAnimation);
            }
        }, 100);
    }

    /**
     * While the reminder panel is visible, the back key only closes it; the activity finishes on
     * back only when the panel is hidden.
     */
    @Override
    public void onBackPressed() {
        //温馨提醒布局显示时，返回键先隐藏该布局
        if (llytRemind.getVisibility() == View.VISIBLE) {
            hideRemindView();
        } else {
            super.onBackPressed();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        mFunctionType = intent.getStringExtra(FUNCTION_TYPE_KEY);
        // No null check follows, so a missing Baby extra fails on the next line. The Baby's
        // default hospital is the starting selection until the hospital picker returns another.
        mBaby = (Baby) intent.getSerializableExtra(BABY_INFO_KEY);
        mHospitalId = mBaby.getDefaultHospitalId();
        mHospitalPhone = mBaby.getHospitalPhone();
        mHospitalName = mBaby.getDefaultHospitalName();
    }

    private void initReservationInfo() {
        ivSex = findViewById(R.id.iv_sex);
        tvName = findViewById(R.id.tv_name);
        tvAge = findViewById(R.id.tv_age);
        llytVaccinationHospital = findViewById(R.id.llyt_vaccination_hospital);
        tvVaccinationHospital = findViewById(R.id.tv_vaccination_hospital);
        llytVaccinationHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal "1" is passed as the picker's function type; its result is read in
                // onActivityResult under hospitalId, hospitalPhone and hospitalName.
                startActivityForResult(SelectPlanHospitalActivity.getIntent(ConfirmReserveV2Activity.this, "1", mBaby), REQUEST_CODE_SELECT_HOSPITAL);
            }
        });

        llytVaccinationTime = (LinearLayout) findViewById(R.id.llyt_vaccination_time);
        tvVaccinationTime = (TextView) findViewById(R.id.tv_vaccination_time);
        llytVaccinationTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time picker needs the chosen vaccines, so it is blocked while joinVaccineIds
                // is empty, which is the case when no checked item has a non-empty bzId.
                if (TextUtils.isEmpty(joinVaccineIds())) {
                    ToastUtils2.showShort(R.string.immunity_select_vaccine_first);
                    return;
                }
                // Passes the current hospital and the checked vaccines; the picked slot comes back
                // as schedId, schedDate, ouatId and two display strings.
                startActivityForResult(SelectTimeActivity.getIntent(ConfirmReserveV2Activity.this, "1", mBaby, mHospitalId, mHospitalPhone, joinVaccineIds(), getCheckedVaccineList()), REQUEST_CODE_SELECT_TIME);
            }
        });

        tvSelectOthterVaccine = (TextView) findViewById(R.id.tv_select_othter_vaccine);
        tvSelectOthterVaccine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the current hospital and the checked items; the list it returns
                // replaces the adapter data in onActivityResult.
                startActivityForResult(SelectVaccineActivity.getIntent(ConfirmReserveV2Activity.this, mBaby, mHospitalId, getCheckedVaccineList()), REQUEST_CODE_SELECT_VACCINE);
            }
        });

        // Baby details are filled only for function type "1"; for other types the header views
        // keep whatever the layout gives them.
        if (TextUtils.equals("1", mFunctionType)) {
            if (mBaby != null) {
                // Sex "2" selects the female icon; any other value, null included, gets the male
                // icon.
                if (TextUtils.equals("2", mBaby.getSex())) {
                    ivSex.setImageResource(R.drawable.immunity_icon_female_baby_grey_bg_40);
                } else {
                    ivSex.setImageResource(R.drawable.immunity_icon_male_baby_grey_bg_40);
                }

                tvName.setText(mBaby.getName());
                tvAge.setText(mBaby.getShowAge());
            }
        }

        //接种医院
        tvVaccinationHospital.setText(mHospitalName);

        //文本变化时刷新提交按钮状态
        RxTextView.textChanges(tvVaccinationHospital).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // RxTextView emits the current text when subscribed, so this also runs once at
                // setup, not only on later changes.
                enableSubmitButton();
            }
        });

        //文本变化时刷新提交按钮状态
        RxTextView.textChanges(tvVaccinationTime).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // Time text is cleared whenever the hospital or the vaccine set changes, so this
                // keeps submit disabled until a new slot is chosen.
                enableSubmitButton();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and results without an Intent leave every field as it was.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_CODE_SELECT_HOSPITAL) {
                    // Picking the same hospital again changes nothing. A different id resets the
                    // chosen time, since the slot was picked for the old hospital, and reloads the
                    // notice for the new one; the vaccine list is kept.
                    if (!TextUtils.equals(mHospitalId, data.getStringExtra("hospitalId"))) {
                        mHospitalId = data.getStringExtra("hospitalId");
                        mHospitalPhone = data.getStringExtra("hospitalPhone");
                        mHospitalName = data.getStringExtra("hospitalName");
                        tvVaccinationHospital.setText(mHospitalName);
                        mVaccinationTime = "";
                        mVaccinationTime2 = "";
                        tvVaccinationTime.setText("");
                        //记载医院通知数据(切换医院时)
                        getHospitalNotice();
                    }
                } else if (requestCode == REQUEST_CODE_SELECT_VACCINE) {
                    // The returned list must be non-null; it becomes the adapter data as is, so
                    // its isChecked values define the new selection.
                    List<Vaccine> vaccineList = (List<Vaccine>) data.getSerializableExtra("vaccineList");
                    //对比原列表的数据，与改变后的数据进行对比，获取未改变前的属性字段
                    for (int i = 0; i < vaccineList.size(); i++) {
                        // The nested match on monthAge plus bzId restores vaccineFlag from the
                        // originally loaded item. Example: a returned item with monthAge "6" and
                        // bzId "A" takes flag "1" from an original with the same pair; an item
                        // with no match keeps its own flag, and with several matches the last one
                        // wins.
                        for (int j = 0; j < mOriginalVaccineList.size(); j++) {
                            if (TextUtils.equals(vaccineList.get(i).getMonthAge(), mOriginalVaccineList.get(j).getMonthAge())
                                    && TextUtils.equals(vaccineList.get(i).getBzId(), mOriginalVaccineList.get(j).getBzId())) {
                                vaccineList.get(i).setVaccineFlag(mOriginalVaccineList.get(j).getVaccineFlag());
                            }
                        }
                    }

                    // 新增数据后，这里调用
                    mAdapterVaccine.setNewData(vaccineList);
                    // A new vaccine set invalidates the chosen slot, so the time text and both
                    // time strings are cleared; clearing the text also re-evaluates submit through
                    // the text-change subscription.
                    mVaccinationTime = "";
                    mVaccinationTime2 = "";
                    tvVaccinationTime.setText("");
                } else if (requestCode == REQUEST_CODE_SELECT_TIME) {
                    // These three ids are what confirmReserve sends; vaccinationTime is shown
                    // here, and vaccinationTime2 is kept for the success page.
                    mSchedId = data.getStringExtra("schedId");
                    mSchedDate = data.getStringExtra("schedDate");
                    mOuatId = data.getStringExtra("ouatId");

                    mVaccinationTime = data.getStringExtra("vaccinationTime");
                    mVaccinationTime2 = data.getStringExtra("vaccinationTime2");
                    tvVaccinationTime.setText(mVaccinationTime);
                }
            }
        }
    }

    /**
     * 获取医院通知数据
     */
    private void getHospitalNotice() {
        // Uses the current mHospitalId, so after a hospital change the notice for the new hospital
        // is fetched.
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", mHospitalId);
        getPresenter().getHospitalNotice(map);
    }

    private void initVaccineRecyclerView() {
        rvVaccine = (RecyclerView) findViewById(R.id.rv_vaccine);
        // Each row shows name, fee badge, plan flag, dose text, start date and a check icon. Only
        // the check icon is clickable, through addOnClickListener.
        mAdapterVaccine = new BaseQuickAdapter<Vaccine, BaseViewHolder>(R.layout.immunity_item_vaccine2) {
            @Override
            protected void convert(BaseViewHolder helper, Vaccine item) {
                //疫苗名称
                helper.setText(R.id.tv_vaccine_name, item.getBzName());
                //是否免费
                if (TextUtils.equals("0", item.getFeeType())) {
                    //0-免费
                    helper.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_green_2);
                    helper.setText(R.id.tv_free_or_self_paying, R.string.immunity_free);
                    helper.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFF32CA80));
                } else if (TextUtils.equals("1", item.getFeeType())) {
                    //1-自费
                    helper.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_orange_2);
                    helper.setText(R.id.tv_free_or_self_paying, R.string.immunity_self_paying);
                    helper.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFFFFA200));
                } else {
                    // Any fee type other than "0" or "1" hides the badge.
                    helper.setVisible(R.id.tv_free_or_self_paying, false);
                }
                //是否推荐
                if (TextUtils.equals("1", item.getVaccineFlag())) {
                    // Flag "1" is set on items from the second plan endpoint and "2" on items from
                    // the fallback endpoint, in the plan callbacks; any other value hides the
                    // label.
                    helper.getView(R.id.tv_recommended_flag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_recommended_flag, getResources().getString(R.string.immunity_vaccination_plan));
                } else if (TextUtils.equals("2", item.getVaccineFlag())) {
                    helper.getView(R.id.tv_recommended_flag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_recommended_flag, getResources().getString(R.string.immunity_recommended_reference));
                } else {
                    helper.getView(R.id.tv_recommended_flag).setVisibility(View.GONE);
                    helper.setText(R.id.tv_recommended_flag, "");
                }
                //第？剂/共？剂
                StringBuilder doseInfo = new StringBuilder();
                // Dose text is built from positive counts only. Example: current 2 and total 3
                // give the no-text, 2 and the dose text, a slash, then the total text, 3 and the
                // dose-with-semicolon text; with current 0 the slash is left out and only the
                // total part shows.
                if (item.getCurrentFormulation() > 0) {
                    doseInfo.append(getResources().getString(R.string.immunity_no) + item.getCurrentFormulation()
                            + getResources().getString(R.string.immunity_dose));
                }
                if (item.getTotalFormulation() > 0) {
                    if (!StringUtils2.isEmptySequence(doseInfo)) {
                        doseInfo.append("/");
                    }
                    doseInfo.append(getResources().getString(R.string.immunity_total)
                            + item.getTotalFormulation() + getResources().getString(R.string.immunity_dose_with_semicolon));
                }
                helper.setText(R.id.tv_dose_info, doseInfo.toString());
                //开始接种时间
                if (!StringUtils2.isEmpty(item.getUseDate())) {
                    helper.getView(R.id.tv_open_time).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_open_time, getResources().getString(R.string.immunity_open_vaccination_time)
                            + item.getUseDate());
                } else {
                    helper.getView(R.id.tv_open_time).setVisibility(View.GONE);
                    helper.setText(R.id.tv_open_time, "");
                }

                //选中标识
                if (item.isChecked()) {
                    helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_done);
                } else {
                    helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_undone);
                }
                // Registers iv_select as a child click, which is delivered with the row position
                // to the OnItemChildClickListener below.
                helper.addOnClickListener(R.id.iv_select);
            }
        }
        ;
        mAdapterVaccine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_select) {
                    // Unchecking is always allowed. Checking is refused with a toast once three
                    // items are already checked, so manual selection never goes above three.
                    if (mAdapterVaccine.getData().get(position).isChecked()) {
                        mAdapterVaccine.getData().get(position).setChecked(false);
                        mAdapterVaccine.notifyItemChanged(position, new Object());
                    } else {
                        if (getCheckedVaccineList().size() >= 3) {
                            ToastUtils2.showShort(R.string.immunity_select_vaccine_max_count_tip);
                            return;
                        }
                        mAdapterVaccine.getData().get(position).setChecked(true);
                        mAdapterVaccine.notifyItemChanged(position, new Object());
                    }

                    // Any change to the selection clears the chosen slot, because the slot was
                    // picked for the previous vaccine set, and re-evaluates submit so the vaccine
                    // condition is checked too.
                    mVaccinationTime = "";
                    mVaccinationTime2 = "";
                    tvVaccinationTime.setText("");
                    enableSubmitButton();
                }
            }
        });

        // Divider rows are 1 dp high, inset 58 dp on the left and 0 on the right.
        rvVaccine.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5)
                .sizeResId(R.dimen.immunity_dp_1)
                .marginResId(R.dimen.immunity_dp_58, R.dimen.immunity_dp_0)
                .build());
        rvVaccine.setAdapter(mAdapterVaccine);
    }

    private void initSubmitButton() {
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        // The click only opens the reminder panel in confirm mode, with the I-know button hidden
        // and the confirm button shown; the request is sent from btnConfirmReserve.
        btnSubmit.setText(R.string.immunity_confirm_reserve);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemindView();
                rlytIKnow.setVisibility(View.GONE);
                rlytConfirmReserve.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * 确认预约
     */
    private void confirmReserve() {
        // Only function type "1" sends a request; for any other type, confirm just hides the
        // panel.
        if (TextUtils.equals("1", mFunctionType)) {
            Map<String, String> map = new HashMap<>();
            //预约类型
            map.put("appointType", "1");
            if (mBaby != null) {
                //宝宝id
                map.put("registerId", mBaby.getId());
            }
            //疫苗ID列表，以英文逗号隔开
            map.put("vaccineList", joinVaccineIds());
            //项目id
            map.put("procedureIds", joinProcedureIds());
            //预约时间段ID
            map.put("schedId", mSchedId);
            //预约时间段日期
            map.put("schedDate", mSchedDate);
            // schedId, schedDate and ouatId come from the last time-picker result; submit is
            // enabled only after a time text is set, which onActivityResult does together with
            // these ids.
            map.put("ouatId", mOuatId);
            //预约机构ID
            map.put("hospId", mHospitalId);
            //渠道
            map.put("channel", "1");
            // The outcome arrives in afterReserveSuccess or afterReserveFail.
            getPresenter().makeReservation(map);
        }
    }

    /**
     * 重新设置确认预约的颜色,完成必选项赋值则按钮变彩色
     */
    private void enableSubmitButton() {
        // All three must be non-empty: hospital text, time text and the joined vaccine ids.
        // Example: two checked rows with ids "A" and "B" but no time chosen keep the button
        // disabled.
        if (TextUtils.isEmpty(tvVaccinationHospital.getText())
                || TextUtils.isEmpty(tvVaccinationTime.getText()) || TextUtils.isEmpty(joinVaccineIds())) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * 拼接疫苗id
     */
    private String joinVaccineIds() {
        //以逗号连接ID
        StringBuffer vaccineIds = new StringBuffer();

        // A comma is added before each checked item once the buffer is non-empty, even when that
        // item's bzId is empty. Example: checked ids "A", "", "B" give "A,,B", while "", "B" give
        // "B" because nothing was written for the first.
        for (int i = 0; i < mAdapterVaccine.getData().size(); i++) {
            if (mAdapterVaccine.getData().get(i).isChecked()) {
                if (!StringUtils2.isEmptySequence(vaccineIds)) {
                    vaccineIds.append(",");
                }
                if (!StringUtils2.isEmpty(mAdapterVaccine.getData().get(i).getBzId())) {
                    vaccineIds.append(mAdapterVaccine.getData().get(i).getBzId());
                }
            }
        }
        return vaccineIds.toString();
    }

    /**
     * 拼接ProcedureId
     */
    private String joinProcedureIds() {
        //以逗号连接ProcedureId
        StringBuffer procedureIds = new StringBuffer();

        // Same joining rule as joinVaccineIds, applied to procedureId, so the two strings line up
        // position by position only when no id is empty.
        for (int i = 0; i < mAdapterVaccine.getData().size(); i++) {
            if (mAdapterVaccine.getData().get(i).isChecked()) {
                if (!StringUtils2.isEmptySequence(procedureIds)) {
                    procedureIds.append(",");
                }
                if (!StringUtils2.isEmpty(mAdapterVaccine.getData().get(i).getProcedureId())) {
                    procedureIds.append(mAdapterVaccine.getData().get(i).getProcedureId());
                }
            }
        }
        return procedureIds.toString();
    }

    /**
     * 获取已选中疫苗列表
     */
    private List<Vaccine> getCheckedVaccineList() {
        // Collects the checked rows in list order; its size is what the three-item cap in the
        // click handler counts.
        List<Vaccine> vaccineList = new ArrayList<>();
        for (int i = 0; i < mAdapterVaccine.getData().size(); i++) {
            if (mAdapterVaccine.getData().get(i).isChecked()) {
                vaccineList.add(mAdapterVaccine.getData().get(i));
            }
        }
        return vaccineList;
    }

    /**
     * 获取接种计划(第二个接口)
     */
    private void getVaccinationPlan2() {
        // Asks for the plan by baby id and current hospital; the answer comes back through
        // afterGetVaccinationPlan2 or afterGetVaccinationPlan2Error.
        Map<String, String> map = new HashMap<>();
        //宝宝id
        map.put("registerId", mBaby.getId());
        //预约机构ID
        map.put("hospitalId", mHospitalId);
        getPresenter().getVaccinationPlan2(map);
    }

    /**
     * 获取接种计划
     */
    private void getVaccinationPlan() {
        // Fallback request with the same parameters, reached only through
        // afterGetVaccinationPlan2Error.
        Map<String, String> map = new HashMap<>();
        //宝宝id
        map.put("registerId", mBaby.getId());
        //预约机构ID
        map.put("hospitalId", mHospitalId);
        getPresenter().getVaccinationPlan(map);
    }

    @Override
    public void afterGetVaccinationPlan2Error() {
        getVaccinationPlan();
    }

    @Override
    public void afterGetVaccinationPlan2(VaccinationPlanEntity2.VaccinationPlan2 plan2) {
        // A null plan, a null list and an empty list all fall back to the first endpoint. Each
        // item is flagged "1" and pre-checked; the click handler's three-item cap is not applied
        // here, so a longer plan starts with every item checked.
        if (plan2 != null && plan2.getList() != null && plan2.getList().size() > 0) {
            for (int i = 0; i < plan2.getList().size(); i++) {
                plan2.getList().get(i).setVaccineFlag("1");
                plan2.getList().get(i).setChecked(true);
            }
            mAdapterVaccine.setNewData(plan2.getList());
            //保存原有数据
            mOriginalVaccineList.clear();
            // The snapshot shares its Vaccine objects with the adapter, so later isChecked toggles
            // also show in it; onActivityResult reads only monthAge, bzId and vaccineFlag from it.
            mOriginalVaccineList.addAll(plan2.getList());
        } else {
            afterGetVaccinationPlan2Error();
        }
    }

    @Override
    public void afterGetVaccinationPlan(VaccinationPlanEntity.VaccinationPlan plan) {
        // A null plan ends the chain through afterGetVaccinationPlanError.
        if (plan == null) {
            afterGetVaccinationPlanError();
            return;
        }

        // planList takes precedence: its items are flagged "2" and pre-checked. Only when it is
        // null or empty is chooseList used, also flagged "2" but left unchecked, so the user must
        // pick.
        if (plan.getPlanList() != null && plan.getPlanList().size() > 0) {
            for (int i = 0; i < plan.getPlanList().size(); i++) {
                plan.getPlanList().get(i).setVaccineFlag("2");
                plan.getPlanList().get(i).setChecked(true);
            }
            mAdapterVaccine.setNewData(plan.getPlanList());
            //保存原有数据
            mOriginalVaccineList.clear();
            mOriginalVaccineList.addAll(plan.getPlanList());
        } else if (plan.getChooseList() != null && plan.getChooseList().size() > 0) {
            for (int i = 0; i < plan.getChooseList().size(); i++) {
                plan.getChooseList().get(i).setVaccineFlag("2");
                plan.getChooseList().get(i).setChecked(false);
            }
            mAdapterVaccine.setNewData(plan.getChooseList());
            //保存原有数据
            mOriginalVaccineList.clear();
            mOriginalVaccineList.addAll(plan.getChooseList());
        } else {
            // Both lists null or empty end the chain.
            afterGetVaccinationPlanError();
        }
    }

    /**
     * Last step of the fallback chain; it does nothing, so the list keeps its current data. With
     * an empty list, joinVaccineIds returns "", which blocks the time picker and keeps submit
     * disabled.
     */
    @Override
    public void afterGetVaccinationPlanError() {

    }

    @Override
    public void afterReserveSuccess(Reservation reservation) {
        Intent intent;
        // A null reservation still counts as success: the success page is filled from local state,
        // including mVaccinationTime2 from the time picker.
        if (reservation == null) {
            intent = new Intent(this, ReserveSuccessActivity.class);

            if (mBaby != null) {
                intent.putExtra("sex", mBaby.getSex());
                intent.putExtra("name", mBaby.getName());
            }
            intent.putExtra("FUNCTION_TYPE_KEY", mFunctionType);
            intent.putExtra("hospitalName", mHospitalName);
            intent.putExtra("vaccinationTime2", mVaccinationTime2);
        } else {
            // Free amounts lead to the success page, built from the server's reservation; any
            // other amount leads to the payment page.
            if (StringUtils2.isFreeAmount(reservation.getAmount())) {
                intent = new Intent(this, ReserveSuccessActivity.class);
                intent.putExtra("sex", reservation.getSex());
                intent.putExtra("name", reservation.getName());
                intent.putExtra("FUNCTION_TYPE_KEY", reservation.getAppointType());

                intent.putExtra("hospitalName", reservation.getHospName());

                // The time text is the date, a space, the period word, a space, then timePeriod.
                // Example: schedDate "D", schedPeriod "2" and timePeriod "T" give "D ", the
                // afternoon text, " T"; an unknown period leaves two adjacent spaces.
                StringBuilder vaccinationTime = new StringBuilder("");
                //接种日期
                vaccinationTime.append(StringUtils2.isEmpty(reservation.getSchedDate()) ? "" : reservation.getSchedDate()).append(" ");
                //上午、下午
                if (TextUtils.equals("1", reservation.getSchedPeriod())) {
                    vaccinationTime.append(getResources().getString(R.string.immunity_morning));
                } else if (TextUtils.equals("2", reservation.getSchedPeriod())) {
                    vaccinationTime.append(getResources().getString(R.string.immunity_afternoon));
                }
                vaccinationTime.append(" ");
                //起止时间
                vaccinationTime.append(StringUtils2.isEmpty(reservation.getTimePeriod()) ? "" : reservation.getTimePeriod());

                intent.putExtra("vaccinationTime2", vaccinationTime.toString());
                intent.putExtra("warmTip", reservation.getWarmNotice());
            } else {
                //这里是非免费跳转到支付页面
                intent = new Intent(this, PayActivity.class);
                intent.putExtra("reservationId", reservation.getId());
                intent.putExtra("amount", reservation.getAmount());
                // If JSON conversion throws, the stack trace is printed and the payment page opens
                // without vaccineObjectList.
                try {
                    intent.putExtra("vaccineObjectList", GsonUtils.toJson(reservation.getVaccines()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Started before the cleanup below, so the new page is already launched when the flow's
        // activities are finished.
        startActivity(intent);

        // Closes the flow's screens by function type: "1" closes the plan hospital, time and plan
        // vaccine pickers, and "2" closes the preventive hospital, register info, time and
        // preventive vaccine screens. Both branches then close ConfirmReserveV2Activity itself.
        if (TextUtils.equals("1", mFunctionType)) {
            if (ActivityUtils.isActivityExistsInStack(SelectPlanHospitalActivity.class)) {
                ActivityUtils.finishActivity(SelectPlanHospitalActivity.class);
            }
            if (ActivityUtils.isActivityExistsInStack(SelectTimeActivity.class)) {
                ActivityUtils.finishActivity(SelectTimeActivity.class);
            }
            if (ActivityUtils.isActivityExistsInStack(SelectPlanVaccineActivity.class)) {
                ActivityUtils.finishActivity(SelectPlanVaccineActivity.class);
            }
            if (ActivityUtils.isActivityExistsInStack(ConfirmReserveV2Activity.class)) {
                ActivityUtils.finishActivity(ConfirmReserveV2Activity.class);
            }
        } else if (TextUtils.equals("2", mFunctionType)) {
            if (ActivityUtils.isActivityExistsInStack(SelectPreventiveHospitalActivity.class)) {
                ActivityUtils.finishActivity(SelectPreventiveHospitalActivity.class);
            }
            if (ActivityUtils.isActivityExistsInStack(RegisterInfoActivity.class)) {
                ActivityUtils.finishActivity(RegisterInfoActivity.class);
            }
            if (ActivityUtils.isActivityExistsInStack(SelectTimeActivity.class)) {
                ActivityUtils.finishActivity(SelectTimeActivity.class);
            }
            if (ActivityUtils.isActivityExistsInStack(SelectPreventiveVaccineActivity.class)) {
                ActivityUtils.finishActivity(SelectPreventiveVaccineActivity.class);
            }
            if (ActivityUtils.isActivityExistsInStack(ConfirmReserveV2Activity.class)) {
                ActivityUtils.finishActivity(ConfirmReserveV2Activity.class);
            }
        }

    }

    /**
     * A failure leaves the screen as it is; the panel was already hidden when confirm was pressed.
     */
    @Override
    public void afterReserveFail() {

    }

    @Override
    public void afterGetHospitalNotice(NoticeEntity.Notice notice) {
        // A null notice shows no dialog.
        if (notice == null) {
            return;
        }
        showHospitalNoticeDialog(notice.getTitle(), notice.getContent());
    }

    /**
     * 展示医院通知dialog
     */
    private void showHospitalNoticeDialog(String title, String content) {
        // A new dialog is built on each call. Empty content falls back to the no-notice text and
        // an empty title to the hospital-notice text, and the content is shown in bold.
        mHospitalNoticeDialog = new SweetAlertDialog.Builder(ConfirmReserveV2Activity.this)
                .setContentText(StringUtils2.isEmpty(content) ? getResources().getString(R.string.immunity_no_notice) : content)
                .setContentTextTypeface(Typeface.DEFAULT_BOLD)
                .setConfirmText(getResources().getString(R.string.immunity_i_know))
                .build();
        mHospitalNoticeDialog.setTitleText(StringUtils2.isEmpty(title) ? getResources().getString(R.string.immunity_hospital_notice) : title);
        if (!mHospitalNoticeDialog.isShowing()) {
            mHospitalNoticeDialog.show();
        }
    }
}
