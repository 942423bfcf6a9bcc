/*
 * Lets the user pick a vaccination date and a morning or afternoon time slot at one hospital, then
 * hands that choice back to the caller or passes it on to ConfirmReserveActivity. onInitialization
 * reads the intent extras, asks the presenter for bookable dates and binds the views. The
 * presenter answers through the SchedulePeriodView callbacks. afterGetScheduleDateList preselects
 * a date and asks for its slots, and afterGetSchedulePeriodList turns each slot's remaining count
 * into a status. The selected date index, the selected slot index, the half-day code and the
 * formatted date are shared by the click handlers, the requests and the submit button.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.DateUtil2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.adapter.ScheduleAdapter;
import com.taltalio.plannedimmunity.presenter.SchedulePresenter;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.ScheduleDateEntity.ScheduleDate;
import com.taltalio.plannedimmunity.entity.SchedulePeriod;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.view.SchedulePeriodView;
import com.taltalio.plannedimmunity.widget.HorizontalScheduleItemDecoration;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SelectTimeActivity extends BaseActivity<SchedulePresenter> implements SchedulePeriodView {

    private RelativeLayout rlytTip;
    private TextView tvTip;
    private ImageView ivClose;
    /**
     * Created only in initSelectDataView once dates arrive, so it is null before the first
     * successful date response; the submit handler reads the selected date from it.
     */
    private ScheduleAdapter mAdapterScheduleDate;
    private RecyclerView rvScheduleDate;
    private LinearLayout llytSpecialVaccine;
    private LinearLayout llytNoData;
    private NestedScrollView scrollView;
    private RecyclerView rvSpecialVaccine;
    private LinearLayout llytMorningOrAfternoon;
    private RadioButton rbMorning;
    private TextView tvMorning;
    private RadioButton rbAfternoon;
    private TextView tvAfternoon;
    private RecyclerView rvSchedulePeriod;
    private RelativeLayout rlytSubmit;
    private Button btnSubmit;
    private BaseQuickAdapter<Vaccine, BaseViewHolder> mAdapterSpecialVaccine;
    /**
     * Replaced in initData by the "vaccineList" extra, which may be null; initSpecialVaccineView
     * guards for that.
     */
    private List<Vaccine> mVaccineList = new ArrayList<>();
    // 当前选中的schedule data列表的下标
    private int mSelectedScheduleDataPosition = -1;
    /**
     * Year-month pattern for the header above the date strip: four-digit year, 年, two-digit month,
     * 月.
     */
    private DateFormat mDateFormat;
    /**
     * Half-day code sent as "schedulePeriod": "1" is morning and "2" is afternoon; morning is the
     * default for the first slot request.
     */
    private String mSelectedMorningOrAfternoon = "1";
    private BaseQuickAdapter<SchedulePeriod, BaseViewHolder> mAdapterSchedulePeriod;
    /**
     * Index of the one slot with status 2, or -1 when no slot is chosen; enableSubmitButton and
     * the submit handler depend on this.
     */
    private int mLastSelectedPeriodPosition = -1;
    private View viewDivider;
    private TextView tvSpecialOpenVaccinationTip;
    private String mFunctionType;
    private String mHospitalId;
    private String mVaccineIdList;
    /**
     * Selected date in yyyy-MM-dd form, sent as "scheduleDate" when slots are requested and
     * returned as "schedDate" on submit.
     */
    private String mCurrentScheduleDate;
    private Baby mBaby;
    private DateFormat mDateFormatYyyyMmDd;
    private String mHospitalPhone;
    private DateFormat mDateFormatYyyyMmDd2;
    private DateFormat mDateFormatMmDd;

    /**
     * Builds the launch intent. The keys here must match the ones initData reads back. The vaccine
     * list is cast to Serializable, so a List implementation that is not Serializable throws
     * ClassCastException at this line.
     */
    public static Intent getIntent(Context context, String functionType, Baby babyInfo, String hospitalId, String hospitalPhone, String vaccineIdList, List<Vaccine> vaccineList) {
        Intent intent = new Intent(context, SelectTimeActivity.class);
        intent.putExtra("FUNCTION_TYPE_KEY", functionType);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("hospitalPhone", hospitalPhone);
        intent.putExtra("vaccineIdList", vaccineIdList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("babyInfo", babyInfo);
        bundle.putSerializable("vaccineList", (Serializable) vaccineList);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_select_time;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Dark status bar icons, so they stay visible on the white status bar color set in
        // initStatusBarColor.
        BarUtils.setStatusBarLightMode(this, true);
        // Must run first, because the date request and the special vaccine section read the fields
        // it fills from the intent.
        initData();
        // 初始化标题
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_select_time), R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        // The date request goes out before the views are bound below, yet its callbacks use
        // scrollView, llytNoData and rlytSubmit; this order depends on the presenter answering
        // after onInitialization returns.
        getScheduleDateList();
        initSpecialVaccineView();
        initTipView();
        initSelectTimeView();
        initSubmitButton();
    }

    /**
     * 初始化特殊疫苗信息
     */
    private void initSpecialVaccineView() {
        llytSpecialVaccine = findViewById(R.id.llyt_special_vaccine);
        rvSpecialVaccine = findViewById(R.id.rv_special_vaccine);
        viewDivider = findViewById(R.id.view_divider);
        tvSpecialOpenVaccinationTip = findViewById(R.id.tv_special_open_vaccination_tip);
        mAdapterSpecialVaccine = new BaseQuickAdapter<Vaccine, BaseViewHolder>(R.layout.immunity_item_special_vaccine) {

            @Override
            protected void convert(BaseViewHolder helper, Vaccine item) {
                helper.setText(R.id.tv_vaccine_name, item.getBzName());
                helper.setText(R.id.tv_time, item.getUseDate());
            }
        };
        rvSpecialVaccine.setAdapter(mAdapterSpecialVaccine);
        // Filtered copy shown in the section; mVaccineList itself is left untouched.
        List<Vaccine> specialVaccineList = new ArrayList<>();
        // Only vaccines that have a use date are listed. If there are none, the whole section is
        // hidden, along with the hospital phone tip. The preventive path passes no vaccine list.
        for (int i = 0; mVaccineList != null && i < mVaccineList.size(); i++) {
            // 保存有使用时间的疫苗
            if (!TextUtils.isEmpty(mVaccineList.get(i).getUseDate())) {
                specialVaccineList.add(mVaccineList.get(i));
            }
        }
        // An empty filtered list hides the whole section, so the phone tip inside it is never
        // shown in that case.
        if (specialVaccineList.size() <= 0) {
            llytSpecialVaccine.setVisibility(View.GONE);
        } else {
            llytSpecialVaccine.setVisibility(View.VISIBLE);
            mAdapterSpecialVaccine.setNewData(specialVaccineList);
            // 电话号码为空时，不展示开通接种通知框及电话
            if (TextUtils.isEmpty(mHospitalPhone)) {
                viewDivider.setVisibility(View.GONE);
                tvSpecialOpenVaccinationTip.setVisibility(View.GONE);
            } else {
                viewDivider.setVisibility(View.VISIBLE);
                tvSpecialOpenVaccinationTip.setVisibility(View.VISIBLE);
                // The tip text and the phone number are joined into one string so that only the
                // number can be colored.
                Spannable spannable = new SpannableString(getResources().getString(R.string.immunity_special_open_vaccination_tip) + mHospitalPhone);
                // The color span starts at the tip's length and ends at the full length, so only
                // the phone digits are colored; with a 10-character tip and an 11-digit phone,
                // characters 10 to 21 are colored.
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.immunityColorFF0096FF)), getResources().getString(R.string.immunity_special_open_vaccination_tip).length(), (getResources().getString(R.string.immunity_special_open_vaccination_tip) + mHospitalPhone).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvSpecialOpenVaccinationTip.setText(spannable);
            }
        }
    }

    /**
     * 获取接种日期时间范围
     * 入参：医院id、所选的疫苗列表、注册id(如果存在)
     */
    private void getScheduleDateList() {
        // The presenter receives the hospital id and the comma or otherwise joined vaccine id
        // string exactly as passed in; the register id is added only when a baby was passed.
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", mHospitalId);
        map.put("vaccineList", mVaccineIdList);
        if (mBaby != null) {
            map.put("registerId", mBaby.getId());
        }
        getPresenter().loadScheduleDates(map);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mFunctionType = getIntent().getStringExtra("FUNCTION_TYPE_KEY");
        mHospitalId = getIntent().getStringExtra("hospitalId");
        mHospitalPhone = getIntent().getStringExtra("hospitalPhone");
        mVaccineIdList = getIntent().getStringExtra("vaccineIdList");
        // Unchecked cast of the serialized list; the result is null when the extra is absent.
        mVaccineList = (List<Vaccine>) getIntent().getSerializableExtra("vaccineList");
        mBaby = (Baby) getIntent().getSerializableExtra("babyInfo");
        // Locale.CHINA is given for the header; the other three formats use the default locale,
        // with purely numeric fields apart from the 月 and 日 literals.
        mDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        mDateFormatYyyyMmDd = new SimpleDateFormat("yyyy-MM-dd");
        mDateFormatYyyyMmDd2 = new SimpleDateFormat("yyyy/MM/dd");
        mDateFormatMmDd = new SimpleDateFormat("MM月dd日");
    }

    /**
     * 初始化提示
     */
    private void initTipView() {
        rlytTip = findViewById(R.id.rlyt_tip);
        tvTip = findViewById(R.id.tv_tip);
        ivClose = findViewById(R.id.iv_close);

        // The tip banner starts hidden, and the close icon hides it again.
        rlytTip.setVisibility(View.GONE);
        tvTip.setText(R.string.immunity_select_time_tip);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlytTip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化选择日期
     *
     * @param scheduleDataList scheduleDataList
     */
    private void initSelectDataView(List<ScheduleDate> scheduleDataList) {
        mAdapterScheduleDate = new ScheduleAdapter(this, R.layout.immunity_item_schedule_infos, scheduleDataList);
        rvScheduleDate = findViewById(R.id.rv_schedule_date);
        // Horizontal strip of dates; the decoration adds the spacing between items.
        rvScheduleDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvScheduleDate.addItemDecoration(new HorizontalScheduleItemDecoration());
        rvScheduleDate.setAdapter(mAdapterScheduleDate);
        TextView scheduleDate = findViewById(R.id.tv_schedule_date);
        // The header starts with the month of the first returned date, not of the preselected one;
        // it is updated on each accepted click.
        scheduleDate.setText(DateUtil2.formatDate(mAdapterScheduleDate.getDatas().get(0).getScheduleDate(), mDateFormat));
        mAdapterScheduleDate.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener<ScheduleDate>() {
            @Override
            public void onItemClick(View view, ScheduleDate date, int position) {
                // Only bookable dates ("Y") that are not already checked react; tapping the
                // current date or a closed date does nothing.
                if (TextUtils.equals("Y", date.getIsSchedule()) && !date.isChecked()) {
                    // The slot list is about to be reloaded for the new date, so any earlier slot
                    // choice is dropped, and the enableSubmitButton call below then disables the
                    // button.
                    mLastSelectedPeriodPosition = -1;
                    mSelectedScheduleDataPosition = position;
                    date.setChecked(true);
                    scheduleDate.setText(DateUtil2.formatDate(date.getScheduleDate(), mDateFormat));
                    mAdapterScheduleDate.clearSelection();
                    // Stored in yyyy-MM-dd form because this is the value sent to the server and
                    // returned as "schedDate".
                    mCurrentScheduleDate = DateUtil2.formatDate(date.getScheduleDate(), mDateFormatYyyyMmDd);
                    getSchedulePeriodList();
                    enableSubmitButton();
                }
            }
        });
    }

    /**
     * 获取接种时间段及剩余数量
     * 入参：医院id、日期、上下午类型
     */
    private void getSchedulePeriodList() {
        // The response arrives in afterGetSchedulePeriodList, which replaces the whole slot grid.
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", mHospitalId);
        map.put("scheduleDate", mCurrentScheduleDate);
        map.put("schedulePeriod", mSelectedMorningOrAfternoon);
        getPresenter().loadSchedulePeriods(map);
    }

    /**
     * 初始化选择时间
     */
    private void initSelectTimeView() {
        llytNoData = findViewById(R.id.llyt_no_data);
        scrollView = findViewById(R.id.scroll_view);
        llytMorningOrAfternoon = findViewById(R.id.llyt_morning_or_afternoon);
        rbMorning = findViewById(R.id.rb_morning);
        tvMorning = findViewById(R.id.tv_morning);
        rbAfternoon = findViewById(R.id.rb_afternoon);
        tvAfternoon = findViewById(R.id.tv_afternoon);
        // The listener acts only when the button becomes checked; setChecked unchecks the other
        // button itself, and that unchecking fires the other listener with false, which is
        // ignored.
        rbMorning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 选择上午
                    mSelectedMorningOrAfternoon = "1";
                    setChecked();
                }
            }
        });
        rbAfternoon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 选择下午
                    mSelectedMorningOrAfternoon = "2";
                    setChecked();
                }
            }
        });
        rvSchedulePeriod = findViewById(R.id.rv_schedule_period);
        mAdapterSchedulePeriod = new BaseQuickAdapter<SchedulePeriod, BaseViewHolder>(R.layout.immunity_item_vaccination_schedule) {

            @Override
            protected void convert(BaseViewHolder helper, SchedulePeriod item) {
                // The remaining count is parsed from its string form; a value that is not numeric
                // throws NumberFormatException here.
                Integer availableNum = Integer.valueOf(item.getWebAvaiNum());
                helper.setText(R.id.tv_vaccination_schedule, item.getTimePeriod());
                helper.setText(R.id.tv_remain_num, getResources().getString(R.string.immunity_remain) + availableNum);
                // status : 1，可选；2，选中；3，不可选
                if (item.getStatus() == 1) {
                    helper.getView(R.id.rlyt_vaccination_schedule).setEnabled(true);
                    helper.getView(R.id.rlyt_vaccination_schedule).setSelected(false);
                    helper.getView(R.id.tv_vaccination_schedule).setEnabled(true);
                    helper.getView(R.id.tv_vaccination_schedule).setSelected(false);
                    helper.getView(R.id.tv_remain_num).setEnabled(true);
                    helper.getView(R.id.tv_remain_num).setSelected(false);
                    helper.setVisible(R.id.iv_selected_flag, false);
                } else if (item.getStatus() == 2) {
                    helper.getView(R.id.rlyt_vaccination_schedule).setEnabled(true);
                    helper.getView(R.id.rlyt_vaccination_schedule).setSelected(true);
                    helper.getView(R.id.tv_vaccination_schedule).setEnabled(true);
                    helper.getView(R.id.tv_vaccination_schedule).setSelected(true);
                    helper.getView(R.id.tv_remain_num).setEnabled(true);
                    helper.getView(R.id.tv_remain_num).setSelected(true);
                    helper.setVisible(R.id.iv_selected_flag, true);
                } else if (item.getStatus() == 3) {
                    helper.getView(R.id.rlyt_vaccination_schedule).setEnabled(false);
                    helper.getView(R.id.rlyt_vaccination_schedule).setSelected(false);
                    helper.getView(R.id.tv_vaccination_schedule).setEnabled(false);
                    helper.getView(R.id.tv_vaccination_schedule).setSelected(false);
                    helper.getView(R.id.tv_remain_num).setEnabled(false);
                    helper.getView(R.id.tv_remain_num).setSelected(false);
                    helper.setVisible(R.id.iv_selected_flag, false);
                }
            }
        };
        mAdapterSchedulePeriod.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice toggle: if slot 2 is chosen and slot 5 (status 1) is tapped, slot
                // 5 becomes 2, slot 2 goes back to 1, both rows are refreshed and the index
                // becomes 5. Tapping slot 5 again sets it back to 1 and the index to -1.
                if (mAdapterSchedulePeriod.getData().get(position).getStatus() == 1) {
                    // status处于可选的时候才能改变状态
                    mAdapterSchedulePeriod.getData().get(position).setStatus(2);
                    if (mLastSelectedPeriodPosition != -1) {
                        mAdapterSchedulePeriod.getData().get(mLastSelectedPeriodPosition).setStatus(1);
                    }
                    mAdapterSchedulePeriod.notifyItemChanged(mLastSelectedPeriodPosition, new Object());
                    mAdapterSchedulePeriod.notifyItemChanged(position, new Object());
                    mLastSelectedPeriodPosition = position;
                } else if (mAdapterSchedulePeriod.getData().get(position).getStatus() == 2) {
                    // 多次点击已经选择的选项，取消选中
                    mAdapterSchedulePeriod.getData().get(position).setStatus(1);
                    mAdapterSchedulePeriod.notifyItemChanged(position, new Object());
                    mLastSelectedPeriodPosition = -1;
                }
                // 根据是否选择了时间段更新确定按钮
                enableSubmitButton();
            }
        });
        rvSchedulePeriod.setAdapter(mAdapterSchedulePeriod);
        // Slots are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvSchedulePeriod.setLayoutManager(layoutManager);
    }

    /**
     * 确定按钮是否打开，与mLastSelectedPeriodPosition有联系
     */
    private void enableSubmitButton() {
        // Button state always mirrors whether a slot index is held.
        if (mLastSelectedPeriodPosition != -1) {
            // 用户选择了时间
            btnSubmit.setEnabled(true);
        } else {
            // 用户没有选择时间
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * Runs when the half-day changes. Any chosen slot is cleared and the button disabled before
     * the other half's slots are requested, because the old index would not fit the new list.
     */
    private void setChecked() {
        if (mLastSelectedPeriodPosition != -1) {
            mAdapterSchedulePeriod.getData().get(mLastSelectedPeriodPosition).setStatus(1);
            mLastSelectedPeriodPosition = -1;
        }
        enableSubmitButton();
        // Only codes "1" and "2" lead to a request; any other value only clears the selection.
        if (TextUtils.equals(mSelectedMorningOrAfternoon, "1")) {
            // 选择上午
            rbAfternoon.setChecked(false);
            tvMorning.setEnabled(true);
            tvAfternoon.setEnabled(false);
            getSchedulePeriodList();
        } else if (TextUtils.equals(mSelectedMorningOrAfternoon, "2")) {
            // 选择下午
            rbMorning.setChecked(false);
            tvMorning.setEnabled(false);
            tvAfternoon.setEnabled(true);
            getSchedulePeriodList();
        }
    }

    /**
     * 初始化提交按钮
     */
    private void initSubmitButton() {
        rlytSubmit = findViewById(R.id.rlyt_submit);
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText(R.string.immunity_next_step);
        // Hidden until afterGetScheduleDateList shows it along with the rest of the form.
        rlytSubmit.setVisibility(View.GONE);
        // 点击确定之前，默认不可选择
        btnSubmit.setEnabled(false);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the button's own enable rule, so a click without a slot shows a toast
                // instead of reading index -1.
                if (mLastSelectedPeriodPosition == -1) {
                    ToastUtils.showShort(R.string.immunity_select_reserve_time);
                } else {
                    // Display string made of month and day with 月 and 日, then the weekday from
                    // DateUtil2, then the slot's time period text, separated by spaces.
                    String mVaccinationTime = DateUtil2.formatDate(mAdapterScheduleDate.getDatas().get(mSelectedScheduleDataPosition).getScheduleDate(), mDateFormatMmDd) + " " + DateUtil2.getDayOfWeek(mAdapterScheduleDate.getDatas().get(mSelectedScheduleDataPosition).getScheduleDate()) + " " + mAdapterSchedulePeriod.getData().get(mLastSelectedPeriodPosition).getTimePeriod();
                    // Second display string: yyyy/MM/dd, then the localized morning or afternoon
                    // label picked from mSelectedMorningOrAfternoon, then the slot's time period.
                    String vaccinationTime2 = DateUtil2.formatDate(mAdapterScheduleDate.getDatas().get(mSelectedScheduleDataPosition).getScheduleDate(), mDateFormatYyyyMmDd2) + " " + (TextUtils.equals(mSelectedMorningOrAfternoon, "1") ? (getResources().getString(R.string.immunity_morning)) : getResources().getString(R.string.immunity_afternoon)) + " " + mAdapterSchedulePeriod.getData().get(mLastSelectedPeriodPosition).getTimePeriod();
                    // Function type "1" returns both display strings, the slot id, the yyyy-MM-dd
                    // date and ouatId to the calling activity.
                    if (TextUtils.equals("1", mFunctionType)) {
                        Intent intent = new Intent();
                        intent.putExtra("vaccinationTime", mVaccinationTime);
                        intent.putExtra("vaccinationTime2", vaccinationTime2);
                        intent.putExtra("schedId", mAdapterSchedulePeriod.getData().get(mLastSelectedPeriodPosition).getId());
                        intent.putExtra("schedDate", mCurrentScheduleDate);
                        intent.putExtra("ouatId", mAdapterSchedulePeriod.getData().get(mLastSelectedPeriodPosition).getOuatId());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (TextUtils.equals("2", mFunctionType)) {
                        // Function type "2" opens the confirmation screen instead of returning a
                        // result, so this activity stays on the back stack.
                        Intent intent = new Intent(SelectTimeActivity.this, ConfirmReserveActivity.class);
                        // the person, site and vaccine names of the steps before go on with it
                        intent.putExtras(getIntent());
                        // 设置数据
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("babyInfo", mBaby);
                        intent.putExtras(bundle);
                        // Set after the copied extras, so these current values replace any copies
                        // under the same keys.
                        intent.putExtra("hospitalId", mHospitalId);
                        intent.putExtra("vaccinationTime", mVaccinationTime);
                        intent.putExtra("vaccineIdList", mVaccineIdList);
                        intent.putExtra("schedId", mAdapterSchedulePeriod.getData().get(mLastSelectedPeriodPosition).getId());
                        intent.putExtra("schedDate", mCurrentScheduleDate);
                        intent.putExtra("ouatId", mAdapterSchedulePeriod.getData().get(mLastSelectedPeriodPosition).getOuatId());
                        intent.putExtra("FUNCTION_TYPE_KEY", mFunctionType);
                        startActivity(intent);
                    } else {
                        // Any other function type returns "vaccinationTime" as epoch milliseconds
                        // (a long) rather than a string, so that caller must read it with
                        // getLongExtra.
                        Intent intent = new Intent();
                        long dateTime = mAdapterScheduleDate.getDatas().get(mSelectedScheduleDataPosition).getScheduleDate().getTime();
                        intent.putExtra("vaccinationTime", dateTime);
                        intent.putExtra("schedId", mAdapterSchedulePeriod.getData().get(mLastSelectedPeriodPosition).getId());
                        intent.putExtra("schedDate", mCurrentScheduleDate);
                        intent.putExtra("ouatId", mAdapterSchedulePeriod.getData().get(mLastSelectedPeriodPosition).getOuatId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    // 获取接种日期时间范围
    @Override
    public void afterGetScheduleDateList(List<ScheduleDate> scheduleDates) {
        // A null or empty list is handled the same as a failed request.
        if (scheduleDates == null || scheduleDates.size() == 0) {
            afterGetScheduleDateListError();
        } else {
            // 默认选中第一个可预约的日期
            for (int i = 0; i < scheduleDates.size(); i++) {
                if (TextUtils.equals("Y", scheduleDates.get(i).getIsSchedule())) {
                    mSelectedScheduleDataPosition = i;
                    scheduleDates.get(i).setChecked(true);
                    mCurrentScheduleDate = DateUtil2.formatDate(scheduleDates.get(mSelectedScheduleDataPosition).getScheduleDate(), mDateFormatYyyyMmDd);
                    break;
                }
            }
            // The adapter is built only here, so the date strip is created on the first successful
            // response.
            initSelectDataView(scheduleDates);
            // 获取预约时间段
            getSchedulePeriodList();
            scrollView.setVisibility(View.VISIBLE);
            llytNoData.setVisibility(View.GONE);
            llytMorningOrAfternoon.setVisibility(View.VISIBLE);
            rvSchedulePeriod.setVisibility(View.VISIBLE);
            rlytSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterGetScheduleDateListError() {
        // With no dates, the whole form and the submit area are hidden and only the no-data view
        // is shown.
        scrollView.setVisibility(View.GONE);
        llytNoData.setVisibility(View.VISIBLE);
        llytMorningOrAfternoon.setVisibility(View.GONE);
        rvSchedulePeriod.setVisibility(View.GONE);
        rlytSubmit.setVisibility(View.GONE);
    }

    // 获取时间段及剩余号源
    @Override
    public void afterGetSchedulePeriodList(List<SchedulePeriod> schedulePeriods) {
        // An empty slot list takes the error path, which keeps the date strip and the half-day
        // toggle usable.
        if (schedulePeriods == null || schedulePeriods.size() == 0) {
            afterGetSchedulePeriodListError();
        } else {
            scrollView.setVisibility(View.VISIBLE);
            llytMorningOrAfternoon.setVisibility(View.VISIBLE);
            rvSchedulePeriod.setVisibility(View.VISIBLE);
            llytNoData.setVisibility(View.GONE);
            for (int i = 0; i < schedulePeriods.size(); i++) {
                // Slots with more than zero remaining are selectable (1), the others disabled (3);
                // every slot in the fresh list starts unselected.
                if (Integer.valueOf(schedulePeriods.get(i).getWebAvaiNum()) > 0) {
                    schedulePeriods.get(i).setStatus(1);
                } else {
                    schedulePeriods.get(i).setStatus(3);
                }
            }
            // Replaces the previous list; callers have already reset mLastSelectedPeriodPosition
            // before sending the request.
            mAdapterSchedulePeriod.setNewData(schedulePeriods);
        }
    }

    @Override
    public void afterGetSchedulePeriodListError() {
        // The grid is emptied so that no slot of the previous date or half-day stays selectable
        // while it is hidden.
        mAdapterSchedulePeriod.setNewData(new ArrayList<SchedulePeriod>());
        scrollView.setVisibility(View.VISIBLE);
        llytMorningOrAfternoon.setVisibility(View.VISIBLE);
        // Dates and the half-day toggle stay visible so the user can pick another day or half-day,
        // while the grid is replaced by the no-data view.
        rvSchedulePeriod.setVisibility(View.GONE);
        llytNoData.setVisibility(View.VISIBLE);
    }
}
