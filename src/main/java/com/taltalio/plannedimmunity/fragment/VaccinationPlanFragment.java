/*
 * Shows a baby's immunization schedule for one month age and lets the user start a reservation
 * from it. Loading is lazy: setUserVisibleHint and onResume each set a flag and call
 * requestPlanIfVisible, which asks the presenter for a plan only once the page is both visible and
 * resumed. The presenter answers through showVaccinationPlan or afterGetVaccinationPlanError,
 * which fill the month age picker list and the planned and optional vaccine lists, and set the
 * visibility of the this-time and submit sections. Picking an age in the bottom dialog requests
 * the plan again. The submit button asks the presenter to reserve, and afterUpdateVaccinationPlan
 * opens hospital selection with the arguments and the chosen age.
 */
package com.taltalio.plannedimmunity.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.activity.SelectPlanHospitalActivity;
import com.taltalio.plannedimmunity.activity.VaccineDetailActivity;
import com.taltalio.plannedimmunity.dialog.BottomSelectDialogFragment;
import com.taltalio.plannedimmunity.entity.Age;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.presenter.VaccinationPlanPresenter;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.VaccinationPlanDetailView;
import com.taltalio.plannedimmunity.widget.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约接种计划
 */
public class VaccinationPlanFragment extends BaseFragment<VaccinationPlanPresenter> implements VaccinationPlanDetailView {

    /**
     * Argument key for the function type; afterUpdateVaccinationPlan reuses it as the extra key
     * when it passes the value on to the hospital selection screen.
     */
    private static final String FUNCTION_TYPE_KEY = "FUNCTION_TYPE_KEY";

    private LinearLayout noDataLayout;
    private NestedScrollView scrollView;

    private TextView monthAgeText;
    private LinearLayout thisTimeLayout;
    private TextView expectedDateText;

    private TextView planVaccineTitle;
    private RecyclerView planVaccineList;
    private BaseQuickAdapter<Vaccine, com.chad.library.adapter.base.BaseViewHolder> planAdapter;

    private TextView optionalVaccineTitle;
    private RecyclerView optionalVaccineList;
    private BaseQuickAdapter<Vaccine, com.chad.library.adapter.base.BaseViewHolder> optionalAdapter;

    private RelativeLayout submitLayout;
    private Button submitButton;

    /**
     * Ages offered in the month age picker. It is refilled in place on each successful load, and
     * selectedAgePosition indexes into it.
     */
    private ArrayList<Age> ageList = new ArrayList<>();

    /**
     * Index into ageList of the chosen age, or -1 while none is chosen. Later loads only fill it
     * while it is still -1, so a pick made by the user survives reloads.
     */
    private int selectedAgePosition = -1;

    private SweetAlertDialog errorDialog;

    //可见时为true, 不可见时为false
    private boolean userVisible;
    //Resume之后为true
    private boolean resumed;

    /**
     * Month age of the first listed age that is not below the plan's current month age. It marks
     * the age of this visit and is the upper bound for ages that may be reserved.
     */
    private String firstMonthAge;
    private String firstAgeName;
    // 当前选择的月龄
    private String selectedMonthAge;
    private String functionType;
    // 接种卡默认门诊Id
    private String defaultHospitalId;

    /**
     * Sent to the presenter as registerId and passed on to hospital selection.
     */
    private String babyId;
    /**
     * Baby record from the arguments. Submit sends this record's code and default hospital id, not
     * the defaultHospitalId argument.
     */
    private Baby baby;

    public VaccinationPlanFragment() {

    }

    /**
     * Packs every value into the arguments bundle that initData reads, so the values come back
     * when the fragment is recreated; the baby is stored as Serializable.
     */
    public static VaccinationPlanFragment newInstance(String functionType, String defaultHospitalId, String babyId,Baby baby) {

        Bundle args = new Bundle();
        args.putString(FUNCTION_TYPE_KEY, functionType);
        args.putString("defaultHospitalId", defaultHospitalId);
        args.putString("babyId", babyId);
        args.putSerializable("babyInfo",baby);

        VaccinationPlanFragment fragment = new VaccinationPlanFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.immunity_fragment_vaccination_plan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Assumes arguments exist, so the fragment has to be created through newInstance.
        functionType = getArguments().getString(FUNCTION_TYPE_KEY);
        defaultHospitalId = getArguments().getString("defaultHospitalId");
        babyId = getArguments().getString("babyId");
        baby = (Baby) getArguments().getSerializable("babyInfo");

        // Looks up views and attaches adapters and listeners. This has to happen before any
        // presenter callback arrives, because those callbacks write to these fields without null
        // checks.
        initMonthAgeViews();
        initThisTimeLayout();
        initExpectedDateView();
        initPlanVaccineViews();
        initOptionalVaccineViews();
        initSubmitView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it. Even in the visible branch, loading still
        // waits until resumed is set.
        if (this.getUserVisibleHint()) {
            userVisible = true;
            lazyLoad();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    protected void lazyLoad() {
        requestPlanIfVisible();
    }

    /**
     * Hook for subclasses; nothing needs to stop when the page is hidden.
     */
    protected void onUserInvisible() {
        // do nothing
    }

    /**
     * 如果当前可见且已Resume则请求接种计划
     */
    protected void requestPlanIfVisible() {
        //如果当前fragment可见并且已Resume
        if (userVisible && resumed) {
            // Requests the chosen age when one is known. Otherwise it sends a null month age, as
            // on the first load before any plan has filled ageList.
            if (ageList != null && ageList.size() > 0 && selectedAgePosition != -1) {
                requestPlan(ageList.get(selectedAgePosition).getMonthAge());
            } else {
                requestPlan(null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets resumed before the check, so a page that is already visible loads on its first
        // resume.
        resumed = true;
        requestPlanIfVisible();
    }

    private void requestPlan(String monthAge) {
        // A null monthAge is kept in the map as a null value, which HashMap allows. The reply
        // arrives through showVaccinationPlan or afterGetVaccinationPlanError.
        Map<String, String> params = new HashMap<>();
        params.put("registerId", babyId);
        params.put("monthAge", monthAge);
        getPresenter().loadVaccinationPlanForRecord(params);
    }

    private void initMonthAgeViews() {
        noDataLayout = rootView.findViewById(R.id.llyt_no_data);
        scrollView = rootView.findViewById(R.id.scroll_view);

        monthAgeText = rootView.findViewById(R.id.tv_month_age);
        monthAgeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the dialog a title, the age list and the current index. The listener below
                // applies the user's pick to this fragment.
                BottomSelectDialogFragment bottomSelectDialogFragment = new BottomSelectDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("DIALOG_TITLE_KEY", getResources().getString(R.string.immunity_please_select_month_age));
                bundle.putParcelableArrayList("SELECTION_LIST_KEY", ageList);
                bundle.putInt("SELECTED_POSITION_KEY", selectedAgePosition);
                bottomSelectDialogFragment.setArguments(bundle);
                bottomSelectDialogFragment.setOnItemSelectListener(new BottomSelectDialogFragment.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        selectedAgePosition = position;
                        monthAgeText.setText(ageList.get(selectedAgePosition).getAgeName());

                        // Reloads the plan for the picked age at once. The section visibility
                        // below is worked out from the local list and firstMonthAge without
                        // waiting for the reply.
                        requestPlan(ageList.get(selectedAgePosition).getMonthAge());

                        selectedMonthAge = ageList.get(selectedAgePosition).getMonthAge();
                        // The this-time section appears only when the picked age equals the first
                        // upcoming age.
                        if (TextUtils.equals(ageList.get(selectedAgePosition).getMonthAge(), firstMonthAge)) {
                            thisTimeLayout.setVisibility(View.VISIBLE);
                        } else {
                            thisTimeLayout.setVisibility(View.GONE);
                        }
                        try {
                            // Submit appears for ages up to and including the first upcoming one.
                            // With firstMonthAge "6", picking "3" shows submit and hides
                            // this-time, and picking "8" hides both. If a value is not an integer,
                            // including a null firstMonthAge (Integer.valueOf throws
                            // NumberFormatException for null), the exception is caught and submit
                            // keeps its previous visibility.
                            int monthAge = Integer.valueOf(ageList.get(selectedAgePosition).getMonthAge());
                            if (monthAge <= Integer.valueOf(firstMonthAge)) {
                                submitLayout.setVisibility(View.VISIBLE);
                            } else {
                                submitLayout.setVisibility(View.GONE);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Shows the dialog through the host activity's fragment manager under the tag
                // "dialog".
                bottomSelectDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });
    }

    private void initThisTimeLayout() {
        thisTimeLayout = rootView.findViewById(R.id.llyt_this_time);
    }

    private void initExpectedDateView() {
        expectedDateText = rootView.findViewById(R.id.tv_expected_vaccination_date);
    }

    private void initPlanVaccineViews() {
        planVaccineTitle = rootView.findViewById(R.id.tv_plan_vaccine);
        planVaccineList = rootView.findViewById(R.id.rv_plan_vaccine);
        // Binds one vaccine row. Fee type "0" gets the green free badge and "1" the orange
        // self-paying badge; any other value leaves the badge styling untouched.
        planAdapter = new BaseQuickAdapter<Vaccine, com.chad.library.adapter.base.BaseViewHolder>(R.layout.immunity_item_vaccination_plan_vaccine) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder viewHolder, Vaccine vaccine) {
                if (TextUtils.equals(vaccine.getFeeType(), "0")) {
                    viewHolder.getView(R.id.llyt_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_green_oval);
                    viewHolder.setText(R.id.tv_free_or_self_paying, R.string.immunity_free);
                    viewHolder.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFF32CA80));

                } else if (TextUtils.equals(vaccine.getFeeType(), "1")) {
                    viewHolder.getView(R.id.llyt_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_orange_oval);
                    viewHolder.setText(R.id.tv_free_or_self_paying, R.string.immunity_self_paying);
                    viewHolder.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFFFFA200));
                }
                viewHolder.setText(R.id.tv_vaccine_name, vaccine.getVaccineName());
                // Builds the dose line from string resources around the display text of the
                // current and total formulation, in this order: prefix, current, total label,
                // total, dose unit.
                viewHolder.setText(R.id.tv_dose_info, getResources().getString(R.string.immunity_no) + StringUtils2.toDisplayText(vaccine.getCurrentFormulation()) + getResources().getString(R.string.immunity_dose_total) + StringUtils2.toDisplayText(vaccine.getTotalFormulation()) + getResources().getString(R.string.immunity_dose));
            }
        };
        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VaccineDetailActivity.class);
                // Reads the adapter's current data, so the tapped position matches the rows shown
                // after the latest setNewData.
                intent.putExtra("vaccineId", planAdapter.getData().get(position).getVaccineId());
                startActivity(intent);
            }
        });
        planVaccineList.setAdapter(planAdapter);
    }

    private void initOptionalVaccineViews() {
        optionalVaccineTitle = rootView.findViewById(R.id.tv_optional_vaccine);
        optionalVaccineList = rootView.findViewById(R.id.rv_optional_vaccine);
        // Same row binding as the planned list, used for optional vaccines.
        optionalAdapter = new BaseQuickAdapter<Vaccine, com.chad.library.adapter.base.BaseViewHolder>(R.layout.immunity_item_vaccination_plan_vaccine) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder viewHolder, Vaccine vaccine) {
                if (TextUtils.equals(vaccine.getFeeType(), "0")) {
                    viewHolder.getView(R.id.llyt_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_green_oval);
                    viewHolder.setText(R.id.tv_free_or_self_paying, R.string.immunity_free);
                    viewHolder.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFF32CA80));

                } else if (TextUtils.equals(vaccine.getFeeType(), "1")) {
                    viewHolder.getView(R.id.llyt_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_orange_oval);
                    viewHolder.setText(R.id.tv_free_or_self_paying, R.string.immunity_self_paying);
                    viewHolder.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFFFFA200));
                }
                viewHolder.setText(R.id.tv_vaccine_name, vaccine.getVaccineName());
                viewHolder.setText(R.id.tv_dose_info, getResources().getString(R.string.immunity_no) + StringUtils2.toDisplayText(vaccine.getCurrentFormulation()) + getResources().getString(R.string.immunity_dose_total) + StringUtils2.toDisplayText(vaccine.getTotalFormulation()) + getResources().getString(R.string.immunity_dose));
            }
        };
        optionalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VaccineDetailActivity.class);
                // Opens the vaccine detail screen for the tapped optional vaccine by its id.
                intent.putExtra("vaccineId", optionalAdapter.getData().get(position).getVaccineId());
                startActivity(intent);
            }
        });
        optionalVaccineList.setAdapter(optionalAdapter);
    }

    @Override
    public void showToast(String text) {
        ToastUtils2.showShort(text);
    }

    private void initSubmitView() {
        // The submit section starts with the visibility set in the layout. After that,
        // showVaccinationPlan, month age picks and the error state change it.
        submitLayout = rootView.findViewById(R.id.rlyt_submit);
        submitButton = rootView.findViewById(R.id.btn_submit);
        submitButton.setText(R.string.immunity_reserve);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 邀约
                submitReservation(baby.getCode(),baby.getDefaultHospitalId());
            }
        });
    }

    /**
     * 获取邀约单
     */
    private void submitReservation(String babyCode,String babyHospitalId) {
        // Only the baby code and default hospital id are sent; the month age and babyId are not
        // part of this request.
        Map<String, String> param = new HashMap<>();
        param.put("code", babyCode);
        param.put("defaultHospitalId", babyHospitalId);
        getPresenter().reserveVaccination(param);
    }

    @Override
    public void showVaccinationPlan(VaccinationPlanEntity.VaccinationPlan vaccinationPlan) {
        // A null plan is handled like a failed load: a toast, then the no-data state.
        if (vaccinationPlan == null) {
            ToastUtils2.showShortRes(R.string.immunity_get_vaccination_plan_fail);
            afterGetVaccinationPlanError();
            return;
        }

        scrollView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        String currentMonthAge = vaccinationPlan.getCurrentMonthAge();
        List<Age> ageList = vaccinationPlan.getAgeList();
        List<Vaccine> planList = vaccinationPlan.getPlanList();
        List<Vaccine> chooseList = vaccinationPlan.getChooseList();

        // The expected date line is the plan's date and week joined by a space.
        expectedDateText.setText(vaccinationPlan.getDate() + " " + vaccinationPlan.getWeek());

        // The local ageList shadows the field until it is copied below. Each age gets its age name
        // as its title. The first age whose month age is at least currentMonthAge sets
        // firstMonthAge and firstAgeName; for ages 0, 1, 2, 3 with current "2" that is index 2.
        // The label and selectedMonthAge are filled only while the label is empty, and the index
        // only while it is -1. An entry that fails parsing, or a non-numeric current month age, is
        // left out of the comparison.
        if (ageList != null && ageList.size() > 0) {
            boolean isFind = false;
            for (int i = 0; i < ageList.size(); i++) {
                ageList.get(i).setTitle(ageList.get(i).getAgeName());
                try {
                    int monthAge = Integer.valueOf(ageList.get(i).getMonthAge());
                    int currentAge = Integer.valueOf(currentMonthAge);
                    if (monthAge >= currentAge) {
                        if (!isFind) {
                            firstMonthAge = ageList.get(i).getMonthAge();
                            firstAgeName = ageList.get(i).getAgeName();

                            if (TextUtils.isEmpty(monthAgeText.getText().toString().trim())) {
                                monthAgeText.setText(firstAgeName);
                                selectedMonthAge = firstMonthAge;
                            }
                            if (selectedAgePosition == -1) {
                                selectedAgePosition = i;
                            }
                        }
                        isFind = true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Replaces the contents of the field list with the new ages, so the index stored in
            // selectedAgePosition now points into the fresh data.
            this.ageList.clear();
            this.ageList.addAll(ageList);

            // Shows this-time and submit only when the selection is the first upcoming age. This
            // branch never hides them, so for other ages the visibility set by the last pick
            // stays.
            if (selectedAgePosition != -1) {
                if (TextUtils.equals(firstMonthAge, this.ageList.get(selectedAgePosition).getMonthAge())) {
                    thisTimeLayout.setVisibility(View.VISIBLE);
                    submitLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // A missing or empty list still resets its adapter to an empty list and hides the title,
        // so rows from the previous age do not stay on screen.
        if (planList != null && planList.size() > 0) {
            planVaccineTitle.setVisibility(View.VISIBLE);
            planAdapter.setNewData(planList);
        } else {
            planVaccineTitle.setVisibility(View.GONE);
            planAdapter.setNewData(new ArrayList<Vaccine>());
        }
        if (chooseList != null && chooseList.size() > 0) {
            optionalVaccineTitle.setVisibility(View.VISIBLE);
            optionalAdapter.setNewData(chooseList);
        } else {
            optionalVaccineTitle.setVisibility(View.GONE);
            optionalAdapter.setNewData(new ArrayList<Vaccine>());
        }
    }

    @Override
    public void afterGetVaccinationPlanError() {
        // Failure state: hides the titles, the content and submit, and shows the no-data layout,
        // so no reservation can start without a loaded plan.
        planVaccineTitle.setVisibility(View.GONE);
        optionalVaccineTitle.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        submitLayout.setVisibility(View.GONE);
    }

    /**
     * 显示错误弹窗
     */
    @Override
    public void showMessage(String message) {
        // Presenter messages are shown in a modal error dialog instead of a toast.
        showErrorDialog(message);
    }

    @Override
    public void afterUpdateVaccinationPlan() {
        // Passes the creation arguments, the baby and selectedMonthAge on to hospital selection.
        // selectedMonthAge holds the last picked age, or the first upcoming age set on the first
        // load.
        Intent intent = new Intent(getActivity(), SelectPlanHospitalActivity.class);
        intent.putExtra(FUNCTION_TYPE_KEY, functionType);
        intent.putExtra("defaultHospitalId", defaultHospitalId);
        intent.putExtra("babyId", babyId);
        intent.putExtra("babyId", babyId);
        intent.putExtra("selectedMonthAge", selectedMonthAge);
        Bundle data = new Bundle();
        data.putSerializable("babyInfo", baby);
        intent.putExtras(data);
        startActivity(intent);
    }

    /**
     * 显示错误弹窗提示用户
     *
     * @param msg 提示信息
     */
    private void showErrorDialog(String msg) {
        // The dialog is built again for each message so the current text is shown. A dialog that is
        // still showing is dismissed first, so only one is ever open.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = new SweetAlertDialog.Builder(getActivity())
                .setContentText(msg)
                .setContentTextTypeface(Typeface.DEFAULT_BOLD)
                .setConfirmText(getResources().getString(R.string.immunity_confirm))
                .build();
        // The title comes from a string resource and is set after build, before the dialog is
        // shown.
        errorDialog.setTitleText(getResources().getString(R.string.immunity_error_tip));
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }
}
