/*
 * Screen for creating or editing a vaccination plan. It asks the presenter for age-grouped
 * vaccines, lets the user tick vaccines and choose a date, and sends the choice back as
 * comma-joined strings to add or update the plan. onInitialization reads the extras, builds the
 * views and requests the list. afterVaccineList prepares the entries, pre-ticks earlier selections
 * and fills the outer adapter, whose rows each hold their own VaccineAdapter. Ticking rebuilds
 * mReturnVaccineList. That list and the text of tvVaccineTime together decide whether the save
 * button is enabled and what gets submitted.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.VaccinationPlanEditPresenter;
import com.taltalio.plannedimmunity.view.VaccinationPlanEditView;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.util.DateHelper;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.entity.VaccineWithAgeEntity;
import com.taltalio.plannedimmunity.widget.SweetAlertDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter reports results back through the VaccinationPlanEditView callbacks below
 * (afterVaccineList, afterAddVaccinationPlan and so on), so each request here ends in one of those
 * methods.
 */
public class VaccinationPlanV2Activity extends BaseActivity<VaccinationPlanEditPresenter> implements VaccinationPlanEditView {
    private Baby mBaby;
    private String mBabyId;
    private String mHospitalId;
    private String mPlanId;
    private String mPlanDate;
    /**
     * Replaced in onInitialization by the "vaccineList" extra, which may be null. afterVaccineList
     * therefore null-checks it before using it to pre-tick vaccines.
     */
    private List<Vaccine> mSelectedVaccineList = new ArrayList<>();
    private RecyclerView rvVaccineWithAge;
    private BaseQuickAdapter<VaccineWithAgeEntity.Param, BaseViewHolder> mAdapterVaccineWithAge;
    private Button btnSave;
    /**
     * Created on first use by showNotFindVaccineDialog and reused after that.
     */
    private SweetAlertDialog mNotFindVaccineDialog;

    private RelativeLayout rlytTip;
    private TextView tvTip;
    private ImageView ivClose;

    private LinearLayout llytNextVaccinationTime;
    private TextView tvVaccineTime;
    private TextView tvNotFindVaccine;
    private RecyclerView rvVaccine;
    private TimePickerView tpvVaccineDate;

    /**
     * 最终返回的精准的疫苗
     */
    private List<Vaccine> mReturnVaccineList = new ArrayList<>();

    /**
     * Builds the launch intent from a full Baby object. onInitialization prefers "babyInfo" and
     * takes the baby id and default hospital id from it. planId and planDate may be null or empty;
     * an empty planId makes the screen add a plan instead of updating one.
     */
    public static Intent getIntent(Context context, Baby baby, String planId, String planDate, List<Vaccine> vaccineList) {
        Intent intent = new Intent(context, VaccinationPlanV2Activity.class);
        intent.putExtra("planId", planId);
        intent.putExtra("planDate", planDate);
        Bundle bundle = new Bundle();
        bundle.putSerializable("babyInfo", baby);
        bundle.putSerializable("vaccineList", (Serializable) vaccineList);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds the launch intent without a Baby. onInitialization falls back to the "babyId" and
     * "hospitalId" extras only when "babyInfo" is absent, so callers of this overload must supply
     * both ids.
     */
    public static Intent getIntent(Context context, String babyId, String hospitalId, String planId, String planDate, List<Vaccine> vaccineList) {
        Intent intent = new Intent(context, VaccinationPlanV2Activity.class);
        intent.putExtra("planId", planId);
        intent.putExtra("planDate", planDate);
        intent.putExtra("babyId", babyId);
        intent.putExtra("hospitalId", hospitalId);
        Bundle bundle = new Bundle();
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
        return R.layout.immunity_activity_vaccination_plan_v2;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        mBaby = (Baby) getIntent().getSerializableExtra("babyInfo");
        // Resolves the ids sent to the presenter. The baby id is sent as "registerId" in both the
        // list request and the add request.
        if (mBaby == null) {
            mBabyId = getIntent().getStringExtra("babyId");
            mHospitalId = getIntent().getStringExtra("hospitalId");
        } else {
            mBabyId = mBaby.getId();
            mHospitalId = mBaby.getDefaultHospitalId();
        }

        mPlanId = getIntent().getStringExtra("planId");
        mPlanDate = getIntent().getStringExtra("planDate");
        // Unchecked cast: the extra is trusted to be a List of Vaccine. It is used only to match
        // and pre-tick entries once the list arrives.
        mSelectedVaccineList = (List<Vaccine>) getIntent().getSerializableExtra("vaccineList");


        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_vaccination_plan), R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // Order matters here. initView binds tvVaccineTime and btnSave. initVaccineView creates
        // mAdapterVaccineWithAge, which afterVaccineList and afterVaccineListError fill. Both must
        // run before the list is requested and before enableSubmitButton reads the views.
        initTipView();

        initView();

        initVaccineView();

        getVaccineList();

        // Starts with the button disabled, because mReturnVaccineList is still empty at this
        // point.
        enableSubmitButton();
    }

    /**
     * Requests the age-grouped vaccine list for this baby and hospital. The result comes back
     * through afterVaccineList or afterVaccineListError.
     */
    private void getVaccineList() {
        Map<String, String> inParam = new HashMap<>();
        inParam.put("hospitalId", mHospitalId);
        inParam.put("registerId", mBabyId);
        getPresenter().loadVaccineList(inParam);
    }


    private void initTipView() {
        rlytTip = findViewById(R.id.rlyt_tip);
        tvTip = findViewById(R.id.tv_tip);
        ivClose = findViewById(R.id.iv_close);

        tvTip.setText(R.string.immunity_to_be_confirmed_record_tip);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the tip banner for this activity instance only; nothing is stored, so it
                // shows again the next time the screen opens.
                rlytTip.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        llytNextVaccinationTime = findViewById(R.id.llyt_next_vaccination_time);
        tvVaccineTime = findViewById(R.id.tv_vaccine_time);
        tvNotFindVaccine = findViewById(R.id.tv_not_find_vaccine);
        rvVaccine = findViewById(R.id.rv_vaccine);
        btnSave = findViewById(R.id.btn_save);

        // Prefills the date with the plan date passed in. If none was passed the text stays empty,
        // and the save button stays disabled until a date is picked.
        if (!TextUtils.isEmpty(mPlanDate)) {
            tvVaccineTime.setText(mPlanDate);
        }

        llytNextVaccinationTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        tvNotFindVaccine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotFindVaccineDialog();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrUpdateVaccinationRecord();
            }
        });
    }

    /**
     * Chooses add or update by whether mPlanId is empty. Add sends the baby as "registerId";
     * update sends the plan "id". Both send the displayed date text and three parallel
     * comma-joined fields, so the n-th id, month age and procedure id describe the same vaccine.
     * For example, two ticked vaccines give vaccineIds "a,b" and monthAges "3,6".
     */
    private void addOrUpdateVaccinationRecord() {
        // 新增
        if (StringUtils2.isEmpty(mPlanId)) {
            Map<String, String> inParam = new HashMap<>();
            inParam.put("registerId", mBabyId);
            inParam.put("planDate", tvVaccineTime.getText().toString());
            inParam.put("vaccineIds", joinVaccineIds());
            inParam.put("monthAges", joinMonthAges());
            inParam.put("procedureIds", joinProcedureIds());
            getPresenter().addVaccinationPlan(inParam);
        } else {
            // 编辑
            Map<String, String> inParam = new HashMap<>();
            inParam.put("id", mPlanId);
            inParam.put("planDate", tvVaccineTime.getText().toString());
            inParam.put("vaccineIds", joinVaccineIds());
            inParam.put("monthAges", joinMonthAges());
            inParam.put("procedureIds", joinProcedureIds());
            getPresenter().updateVaccinationPlan(inParam);
        }
    }


    private void initVaccineView() {
        rvVaccineWithAge = findViewById(R.id.rv_vaccine_with_age);

        rvVaccineWithAge.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5)
                .sizeResId(R.dimen.immunity_dp_1)
                .marginResId(R.dimen.immunity_dp_20, R.dimen.immunity_dp_0)
                .build());

        // Outer adapter with one row per age group. Each row shows the group name and a nested
        // list built from that group's combineList.
        mAdapterVaccineWithAge = new BaseQuickAdapter<VaccineWithAgeEntity.Param, BaseViewHolder>(R.layout.immunity_item_vaccine_with_age) {
            @Override
            protected void convert(BaseViewHolder helper, VaccineWithAgeEntity.Param item) {
                helper.setText(R.id.tv_age_name, item.getAgeName());

                RecyclerView rvVaccine = helper.getView(R.id.rv_vaccine);

                // A new VaccineAdapter is created on every bind, over the group's own combineList.
                // The tick state therefore lives on the Vaccine objects, not in the adapter, and
                // it survives rebinds.
                VaccineAdapter mAdapterVaccine = new VaccineAdapter(R.layout.immunity_item_vaccine, item.getCombineList());
                rvVaccine.setAdapter(mAdapterVaccine);
                // Row views are recycled, so this check keeps the nested divider from being added
                // again each time the row is rebound.
                if (rvVaccine.getItemDecorationCount() == 0) {
                    rvVaccine.addItemDecoration(new HorizontalDividerItemDecoration.Builder(VaccinationPlanV2Activity.this)
                            .colorResId(R.color.immunityColorFFF5F5F5)
                            .sizeResId(R.dimen.immunity_dp_1)
                            .marginResId(R.dimen.immunity_dp_58, R.dimen.immunity_dp_0)
                            .build());
                }

                mAdapterVaccine.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only vaccines without the Jwx flag open VaccineDetailActivity, and bzId
                        // is passed as "vaccineId". Jwx rows also hide their detail icon in
                        // VaccineAdapter.
                        if (!mAdapterVaccine.getData().get(position).isJwxVaccine()) {
                            Intent intent = new Intent(VaccinationPlanV2Activity.this, VaccineDetailActivity.class);
                            intent.putExtra("vaccineId", mAdapterVaccine.getData().get(position).getBzId());
                            startActivity(intent);
                        }
                    }
                });

                mAdapterVaccine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the iv_select view triggers this, because VaccineAdapter registers
                        // it with addOnClickListener.
                        if (view.getId() == R.id.iv_select) {
                            if (mAdapterVaccine.getData().get(position).isChecked()) {
                                mAdapterVaccine.getData().get(position).setChecked(false);
                                mAdapterVaccine.notifyItemChanged(position, new Object());
                            } else {
                                // Caps the selection at three. The check uses the count before
                                // this tap, so a fourth tick shows a toast and returns without
                                // changing anything. Unticking is always allowed.
                                if (mReturnVaccineList.size() >= 3) {
                                    ToastUtils2.show(R.string.immunity_select_vaccine_max_count_tip);
                                    return;
                                }
                                mAdapterVaccine.getData().get(position).setChecked(true);
                                mAdapterVaccine.notifyItemChanged(position, new Object());
                            }

                            // Rebuilds the selection from scratch across every age group rather
                            // than adding or removing the one item. The resulting order follows
                            // list order, group by group, not the order of the taps. The join
                            // methods and the cap both rely on this list.
                            mReturnVaccineList.clear();
                            for (int i = 0; i < mAdapterVaccineWithAge.getData().size(); i++) {
                                for (int j = 0; j < mAdapterVaccineWithAge.getData().get(i).getCombineList().size(); j++) {
                                    if (mAdapterVaccineWithAge.getData().get(i).getCombineList().get(j).isChecked()) {
                                        mReturnVaccineList.add(mAdapterVaccineWithAge.getData().get(i).getCombineList().get(j));
                                    }
                                }
                            }

                            enableSubmitButton();

                        }
                    }
                });
            }
        };

        rvVaccineWithAge.setAdapter(mAdapterVaccineWithAge);
    }

    @Override
    public void afterVaccineList(List<VaccineWithAgeEntity.Param> vaccineList) {
        // A null or empty result is handled like a failed load: the list is cleared and the button
        // state is re-evaluated.
        if (vaccineList != null && vaccineList.size() > 0) {
            // Jwx 疫苗以 rescBactCode 作为 bzId
            for (int i = 0; i < vaccineList.size(); i++) {
                // For groups flagged as Jwx, each plan and choose entry takes rescBactCode as its
                // bzId and inherits the group's Jwx flag. The pre-tick matching below and the
                // vaccineIds sent on save then use that code.
                if (vaccineList.get(i).isJwxVaccine()) {
                    for (int j = 0; j < vaccineList.get(i).getPlanList().size(); j++) {
                        vaccineList.get(i).getPlanList().get(j).setBzId(vaccineList.get(i).getPlanList().get(j).getRescBactCode());
                        vaccineList.get(i).getPlanList().get(j).setIsJwxVaccine(vaccineList.get(i).getIsJwxVaccine());
                    }

                    for (int j = 0; j < vaccineList.get(i).getChooseList().size(); j++) {
                        vaccineList.get(i).getChooseList().get(j).setBzId(vaccineList.get(i).getChooseList().get(j).getRescBactCode());
                        vaccineList.get(i).getChooseList().get(j).setIsJwxVaccine(vaccineList.get(i).getIsJwxVaccine());
                    }
                }
            }

            // Each group's combineList is its plan entries followed by its choose entries. The
            // nested adapter and the selection scan read only combineList.
            for (int i = 0; i < vaccineList.size(); i++) {
                vaccineList.get(i).setCombineList(vaccineList.get(i).getPlanList());
                vaccineList.get(i).getCombineList().addAll(vaccineList.get(i).getChooseList());
            }

            // Pre-ticks every entry whose monthAge and bzId both equal those of a previously
            // selected vaccine. TextUtils.equals is null-safe and treats two nulls as equal. This
            // step does not go through the three-item cap in the click handler.
            if (mSelectedVaccineList != null && mSelectedVaccineList.size() > 0) {
                for (int i = 0; i < mSelectedVaccineList.size(); i++) {
                    for (int j = 0; j < vaccineList.size(); j++) {
                        for (int k = 0; k < vaccineList.get(j).getCombineList().size(); k++) {
                            if (android.text.TextUtils.equals(vaccineList.get(j).getCombineList().get(k).getMonthAge(), mSelectedVaccineList.get(i).getMonthAge())
                                    && android.text.TextUtils.equals(vaccineList.get(j).getCombineList().get(k).getBzId(), mSelectedVaccineList.get(i).getBzId())) {
                                vaccineList.get(j).getCombineList().get(k).setChecked(true);
                                mReturnVaccineList.add(vaccineList.get(j).getCombineList().get(k));
                            }
                        }
                    }
                }
            }

            mAdapterVaccineWithAge.setNewData(vaccineList);

            // Re-evaluates the save button after a 100 ms delay, once the pre-ticked vaccines are
            // in mReturnVaccineList.
            enableSubmitButtonAfterDelayed();
        } else {
            afterVaccineListError();
        }
    }

    /**
     * Posts a scroll to the given adapter position on the RecyclerView, to run after 300 ms.
     */
    private void scrollToBabyAgePositionAfterDelay(int position) {
        rvVaccineWithAge.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvVaccineWithAge.scrollToPosition(position);
            }
        }, 300);
    }

    @Override
    public void afterVaccineListError() {
        // Shows an empty list. mReturnVaccineList is left as it is, and the button is re-evaluated
        // after the delay.
        mAdapterVaccineWithAge.setNewData(new ArrayList<>());
        enableSubmitButtonAfterDelayed();
    }

    @Override
    public void afterAddVaccinationPlan() {
        // A successful add closes the screen. The update callback below does the same; both error
        // callbacks leave the screen open.
        finish();
    }

    @Override
    public void afterAddVaccinationPlanError() {

    }

    @Override
    public void afterUpdateVaccinationPlan() {
        finish();
    }

    @Override
    public void afterUpdateVaccinationPlanError() {

    }

    /**
     * Binds one vaccine row: the detail icon, the name, a fee badge, the price, the dose text and
     * the tick icon, all taken from the Vaccine object.
     */
    private class VaccineAdapter extends BaseQuickAdapter<Vaccine, BaseViewHolder> {
        public VaccineAdapter(int layoutResId, List<Vaccine> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Vaccine item) {
            helper.addOnClickListener(R.id.iv_select);
            if (item.isJwxVaccine()) {
                helper.getView(R.id.iv_vaccine_detail).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_vaccine_detail).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_vaccine_name, item.getBzName());
            // feeType "0" shows the green "free" badge and "1" the orange "self-paying" badge. Any
            // other value, including null, hides both the badge and the price.
            if (TextUtils.equals(item.getFeeType(), "0")) {
                helper.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_green_2);
                helper.setText(R.id.tv_free_or_self_paying, R.string.immunity_free);
                helper.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFF32CA80));
                // The price is shown with the currency unit in front, and only when StringUtils2
                // does not treat it as an empty value.
                if (!StringUtils2.isEmptyValue(item.getPrice())) {
                    helper.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                    helper.setVisible(R.id.tv_price, true);
                } else {
                    helper.setVisible(R.id.tv_price, false);
                }
            } else if (TextUtils.equals(item.getFeeType(), "1")) {
                helper.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_orange_2);
                helper.setText(R.id.tv_free_or_self_paying, R.string.immunity_self_paying);
                helper.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFFFFA200));
                if (!StringUtils2.isEmptyValue(item.getPrice())) {
                    helper.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                    helper.setVisible(R.id.tv_price, true);
                } else {
                    helper.setVisible(R.id.tv_price, false);
                }
            } else {
                helper.setVisible(R.id.tv_free_or_self_paying, false);
                helper.setVisible(R.id.tv_price, false);
            }

            // Joins the current and total dose numbers with the surrounding string resources. Each
            // number passes through StringUtils2.toText.
            helper.setText(R.id.tv_dose_info, getResources().getString(R.string.immunity_no) + StringUtils2.toText(item.getCurrentFormulation()) + getResources().getString(R.string.immunity_dose_total) + StringUtils2.toText(item.getTotalFormulation()) + getResources().getString(R.string.immunity_dose_with_semicolon));

            // The icon reflects the Vaccine's checked flag. The click handler flips that flag and
            // then calls notifyItemChanged so this runs again.
            if (item.isChecked()) {
                helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_done);
            } else {
                helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_undone);
            }
        }
    }

    /**
     * Posts enableSubmitButton through the RecyclerView so it runs on the UI thread after 100 ms.
     * It needs rvVaccineWithAge, so initVaccineView must already have run.
     */
    private void enableSubmitButtonAfterDelayed() {
        rvVaccineWithAge.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableSubmitButton();
            }
        }, 100);
    }

    /**
     * @function 时间选择器
     */
    private void showTimePicker() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(1900, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        //时间选择器
        if (StringUtils2.isEmpty(mPlanDate)) {
            selectedCalendar.setTime(new Date());
        } else {
            selectedCalendar.setTime(TimeUtils.string2Date(mPlanDate, new SimpleDateFormat("yyyy-MM-dd")));
        }
        // A new picker is built every time it is shown. The chosen date is written to
        // tvVaccineTime, which is the value that gets submitted as planDate.
        tpvVaccineDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvVaccineTime.setText(DateHelper.formatDate(date));
                enableSubmitButton();
            }
        })
                .setDate(selectedCalendar)
                .build();
        tpvVaccineDate.show();
    }

    private void enableSubmitButton() {
        // Saving needs at least one ticked vaccine and a non-empty date text. Each call site that
        // changes either of these calls this method again.
        if (mReturnVaccineList.size() <= 0 || TextUtils.isEmpty(tvVaccineTime.getText().toString())) {
            btnSave.setEnabled(false);
        } else {
            btnSave.setEnabled(true);
        }
    }

    private void showNotFindVaccineDialog() {
        if (mNotFindVaccineDialog == null) {
            mNotFindVaccineDialog = new SweetAlertDialog.Builder(this)
                    .setContentText(getResources().getString(R.string.immunity_not_find_vaccine_tip))
                    .setContentTextTypeface(Typeface.DEFAULT_BOLD)
                    .setConfirmText(getResources().getString(R.string.immunity_i_know))
                    .build()
                    .setTitleText(getResources().getString(R.string.immunity_statement));
        }

        // Tapping the link again while the dialog is open does nothing.
        if (!mNotFindVaccineDialog.isShowing()) {
            mNotFindVaccineDialog.show();
        }
    }

    /**
     * 拼接疫苗
     *
     * @return
     */
    private String joinVaccineIds() {
        // Walks mReturnVaccineList and keeps only entries still checked. A comma goes in before
        // each value after the first, once StringUtils2 no longer reports the buffer as empty, and
        // empty bzIds are skipped. For example, three checked entries with bzIds a, b and c give
        // "a,b,c".
        StringBuffer vaccineIds = new StringBuffer();

        for (int i = 0; i < mReturnVaccineList.size(); i++) {
            if (mReturnVaccineList.get(i).isChecked()) {
                if (!StringUtils2.isEmptyText(vaccineIds)) {
                    vaccineIds.append(",");
                }
                if (!StringUtils2.isEmpty(mReturnVaccineList.get(i).getBzId())) {
                    vaccineIds.append(mReturnVaccineList.get(i).getBzId());
                }
            }
        }

        return vaccineIds.toString();
    }

    /**
     * 拼接月龄
     *
     * @return
     */
    private String joinMonthAges() {
        // Same walk as joinVaccineIds, but it uses TextUtils.isEmpty on the buffer to decide on
        // the comma. For example, month ages 3 and 6 give "3,6".
        StringBuffer monthAges = new StringBuffer();

        for (int i = 0; i < mReturnVaccineList.size(); i++) {
            if (mReturnVaccineList.get(i).isChecked()) {
                if (!TextUtils.isEmpty(monthAges)) {
                    monthAges.append(",");
                }
                if (!StringUtils2.isEmpty(mReturnVaccineList.get(i).getMonthAge())) {
                    monthAges.append(mReturnVaccineList.get(i).getMonthAge());
                }
            }
        }

        return monthAges.toString();
    }

    /**
     * 拼接疫苗剂次Id
     *
     * @return
     */
    private String joinProcedureIds() {
        // Same walk over procedure ids, with the same StringUtils2 checks as joinVaccineIds. The
        // result lines up with the other two fields by position.
        StringBuffer procedureIds = new StringBuffer();

        for (int i = 0; i < mReturnVaccineList.size(); i++) {
            if (mReturnVaccineList.get(i).isChecked()) {
                if (!StringUtils2.isEmptyText(procedureIds)) {
                    procedureIds.append(",");
                }
                if (!StringUtils2.isEmpty(mReturnVaccineList.get(i).getProcedureId())) {
                    procedureIds.append(mReturnVaccineList.get(i).getProcedureId());
                }
            }
        }

        return procedureIds.toString();
    }
}
