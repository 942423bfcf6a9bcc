/*
 * Creates or edits a medication plan group: name, start date, duration and ring switch. The
 * "model" extra picks the mode. In edit mode the group comes from "groupEntity", fills the form
 * and gets a delete icon; in add mode a new group with status "0" starts from today's date. submit
 * copies only the changed fields into the group and calls the presenter only if something changed.
 * The presenter's callbacks then route onward: after a save, edit mode returns to
 * DrugRemindActivity and add mode goes on to DrugInfoActivity. The progress dialog shown before
 * each presenter call is closed in those callbacks and in onError.
 */
package com.valterio.plugin.medicineRemind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.dialog.ConfirmDialog;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppContext;
import com.lorvivan.ehui.utils.DateUtil2;
import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.medicineRemind.R;
import com.valterio.plugin.medicineRemind.date.DrugTimeUtils;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity.PlanDetailChild;
import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity.PlanDetailGroup;
import com.valterio.plugin.medicineRemind.presenter.PlanPresenter;
import com.valterio.plugin.medicineRemind.view.PlanDetailView;
import com.valterio.plugin.medicineRemind.widget.picker.builder.OptionsPickerBuilder;
import com.valterio.plugin.medicineRemind.widget.picker.builder.TimePickerBuilder;
import com.valterio.plugin.medicineRemind.widget.picker.listener.OnOptionsSelectListener;
import com.valterio.plugin.medicineRemind.widget.picker.listener.OnTimeSelectListener;
import com.valterio.plugin.medicineRemind.widget.picker.view.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlanInfoActivity extends BaseActivity<PlanPresenter> implements View.OnClickListener, PlanDetailView {

    private FlexibleTitleBar titleBar;

    private TextView dateView;
    /**
     * Picker labels, built on the first opening of the picker and kept for later openings.
     */
    private List<String> cycleOptions;
    private TextView cyclesView;
    /**
     * Format of the date label; submit removes its dashes to get the stored date.
     */
    private SimpleDateFormat dateFormat;

    private EditText planNameEdit;
    private Switch ringSwitch;

    private PlanDetailGroup group;

    /**
     * Kept after the first delete prompt so the same dialog is reused.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Replaced in onInitialization by the "model" extra.
     */
    private String model = "addModel";

    @Override
    protected int getLayoutResource() {
        return R.layout.medicine_activity_plan_infos;
    }

    @Override
    protected void onInitialization(@Nullable Bundle savedInstanceState) {

        model = getIntent().getStringExtra("model");

        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .setRightIconBackground(isEditMode() ? R.drawable.medicine_delete_icon : 0)
                .setTitle(isEditMode() ? "编辑计划" : "新增计划")
                .setCustomView(ViewFactory.inflateLayout(R.layout.medicine_activity_malady_infos_child))
                .setRightIconClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stops a second prompt from stacking while the first is still
                                // visible.
                                if (confirmDialog == null || !confirmDialog.isVisible()) {
                                    showDeleteConfirm();
                                }
                            }
                        }
                )
                .build();

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        dateView = (TextView) titleBar.findCustomViewById(R.id.tv_malady_infos_date);
        planNameEdit = (EditText) titleBar.findCustomViewById(R.id.et_malady_plan_name);
        ringSwitch = (Switch) titleBar.findCustomViewById(R.id.switch_ring);
        cyclesView = (TextView) titleBar.findCustomViewById(R.id.tv_malady_infos_cycles);
        titleBar.findCustomViewById(R.id.iv_malady_infos_cycles_icon).setOnClickListener(this);
        titleBar.findCustomViewById(R.id.rl_create_remind_date).setOnClickListener(this);
        titleBar.findCustomViewById(R.id.rl_malady_infos_cycles).setOnClickListener(this);
        Button button = findViewById(R.id.btn_plan_info_submit);
        button.setOnClickListener(this);
        button.setText(isEditMode() ? "完成" : "添加药品");

        // Today's date is the default; edit mode overwrites it below with the group's start date.
        dateView.setText(dateFormat.format(Calendar.getInstance(Locale.CHINA).getTime()));

        if (this.isEditMode()) {
            // Precondition in edit mode: the intent carries "groupEntity", since its name is read
            // right away.
            this.group = (PlanDetailGroup) getIntent().getSerializableExtra("groupEntity");
            planNameEdit.setText(group.getName());
            // Puts the cursor after the existing name.
            planNameEdit.setSelection(group.getName().length());
            dateView.setText(DrugTimeUtils.formatDate(group.getStartDate()));
            // 0 cycles shows the long-term label "长期"; any other value shows a day count, e.g. 14
            // shows "14 天".
            cyclesView.setText(group.getCycles() == 0 ? "长期" : String.format("%d 天", group.getCycles()));
            // Ring flag "1" means checked; any other value, null included, leaves the switch off.
            ringSwitch.setChecked("1".equals(group.getRingFlag()));
        } else {
            // A new group starts with only status "0" set; submit fills in the rest from the form.
            group = new PlanDetailGroup();
            group.setStatus("0");
        }
    }

    private void showDeleteConfirm() {
        if (confirmDialog == null) {
            // Built once. The button labelled "是" (yes) shows the progress dialog and asks the
            // presenter to delete the current group.
            confirmDialog = new ConfirmDialog.Creater()
                    .setTitle("温馨提示")
                    .setMessage("是否删除计划详情信息")
                    .setNegativeButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog();
                            getPresenter().deletePlan(group);
                        }
                    }).create();
        }
        confirmDialog.show(this);
    }

    /**
     * group may be null, as when adding; then no "groupEntity" extra is written, and edit mode
     * must not be requested.
     */
    public static Intent createIntent(String model, PlanDetailGroup group) {
        Intent intent = new Intent(AppContext.getContext(), PlanInfoActivity.class);
        intent.putExtra("model", model);
        if (group != null) {
            intent.putExtra("groupEntity", group);
        }

        return intent;
    }

    private boolean isEditMode() {
        // True for "editModel" and false for "addModel", the two values the screens here pass.
        return "editModel".endsWith(model);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();

        if (resId == R.id.rl_create_remind_date) {
            showDatePicker();
        } else if (resId == R.id.rl_malady_infos_cycles) {
            showCyclePicker();
        } else if (resId == R.id.btn_plan_info_submit) {
            submit();
        }
    }

    /**
     * Reads the form and rejects an empty name. It then copies each field that differs into the
     * group and saves through the presenter behind a progress dialog, or just leaves with doBack
     * when nothing changed.
     */
    private void submit() {
        String _name = planNameEdit.getText().toString();
        // The yyyy-MM-dd label becomes yyyyMMdd, the form that is compared with and stored in the
        // group.
        String _startDate = dateView.getText().toString().replace("-", "");
        // The duration label is turned back into a day count to compare with the group's cycles.
        int _cycle = DrugTimeUtils.parseDurationDays(this.cyclesView.getText().toString());
        // Stored as "1" or "0", the same values onInitialization reads for the switch.
        String _ringFlag = ringSwitch.isChecked() ? "1" : "0";
        // An empty name stops here, before any field of the group is touched.
        if (StringUtils2.isEmpty(_name)) {
            ToastUtils2.showToast("请输入计划名称");
            return;
        }

        boolean isChange = false;

        // Each field is written into the group only if it differs, and isChange records whether
        // any did. Example: changing only the ring switch sets isChange at the last check, and the
        // whole group is saved.
        if (!_name.equals(group.getName())) {
            group.setName(_name);
            isChange = true;
        }

        if (!_startDate.equals(group.getStartDate())) {
            group.setStartDate(_startDate);
            isChange = true;
        }

        if (_cycle != group.getCycles()) {
            group.setCycles(_cycle);
            isChange = true;
        }

        if (!_ringFlag.equals(group.getRingFlag())) {
            group.setRingFlag(_ringFlag);
            isChange = true;
        }

        if (isChange) {
            showDialog();
            getPresenter().savePlan(group);
        } else {
            doBack();
        }

    }

    @Override
    public void onError(String e) {
        // Closes the progress dialog opened before a save or delete, then shows the error.
        dismissDialog();
        ToastUtils2.showError(e);
    }

    private void showDatePicker() {
        // The picker range starts at today's date from DateUtil2.
        Calendar start = Calendar.getInstance(Locale.CHINA);
        start.setTime(DateUtil2.currentDate());
        Calendar end = Calendar.getInstance(Locale.CHINA);
        // The end bound comes from DateUtil2.addOffset with 365 and a step of 86400000 ms, which
        // is one day.
        end.setTime(DateUtil2.addOffset(start.getTime(), 365L, 86400000));
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // Formats the picked date with dateFormat and a zero offset, so the label keeps
                // the yyyy-MM-dd form that submit expects.
                dateView.setText(DateUtil2.formatDateWithOffset(date, dateFormat, 0L, 86400000));
            }
        }).setScale(0.7f)
                .setDividerWidth(2.0f)
                .setDate(start, end)
                .setTitleText("开始时间")
                .build()
                .show();
    }

    private void showCyclePicker() {
        if (cycleOptions == null) {
            cycleOptions = new ArrayList<>();
            cycleOptions.add("长期");
            cycleOptions.add("3 天");
            cycleOptions.add("1 周");
            cycleOptions.add("2 周");
            cycleOptions.add("3 周");
            cycleOptions.add("1 个月");
            cycleOptions.add("2 个月");
            cycleOptions.add("3 个月");
            cycleOptions.add("半年");
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column is used; its index points into cycleOptions, whose label
                // submit later parses back into days.
                String text = cycleOptions.get(options1);
                cyclesView.setText(text);
            }
        }).setScale(0.7f)
                .setDividerHeight(1.0f)
                .setTitleText("选择周期")
                .setTextSize(22)
                .setItemSpacing(3.0f)
                .build();
        List<String> list = new ArrayList<>();
        list.addAll(cycleOptions);
        pickerView.setPicker(cycleOptions);
        pickerView.show();
    }

    @Override
    public void showPlanDetailGroup(PlanDetailGroup group) {
        // Receives a plan group from the presenter and first closes the progress dialog opened for
        // the request.
        dismissDialog();
        if (isEditMode()) {
            ActivityStack.getInstance().startActivity((Context) this, DrugRemindActivity.class);
        } else {
            // In add mode the new plan goes straight on to adding a drug, linked to the group
            // received here.
            PlanDetailChild planDetail = new PlanDetailChild();
            planDetail.setGroup(group);
            ActivityStack.getInstance().startActivity(this, DrugInfoActivity.newIntent("addModel", planDetail));
        }
    }

    @Override
    public void onLoadStarted() {
        // Shows a deleted-successfully toast and returns to the reminder list.
        ToastUtils2.showToast("删除成功");
        ActivityStack.getInstance().startActivity((Context) PlanInfoActivity.this, DrugRemindActivity.class);
    }
}
