/*
 * Shows a baby's latest vaccination record so the parent can confirm it or mark it as not
 * vaccinated. On start it reads the Baby from the "babyInfo" extra and asks the presenter for the
 * last record by registerId. The answer arrives in afterIsHasRecordToConfirm, which stores
 * mLastRecord, fills in the planned date and lists the record's vaccines, all of them checked. The
 * user can then toggle vaccines, pick another date or choose other vaccines through
 * SelectVaccineActivity, and every change re-checks whether Confirm and save is enabled. Either
 * answer button sends the record id, the checked vaccine and procedure ids and the date through
 * the presenter, and on success the screen moves to VaccinationCertificateV2Activity.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Context;
import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.LastRecordPresenter;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.util.DateHelper;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.LastRecordEntity;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.view.RecordConfirmView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：待确认记录
 */

public class ToConfirmRecordActivity extends BaseActivity<LastRecordPresenter> implements RecordConfirmView {

    /**
     * Tip banner at the top; its close icon hides it.
     */
    private RelativeLayout rlytTip;
    private TextView tvTip;
    private ImageView ivClose;
    private LinearLayout llytNextVaccinationTime;
    private TextView tvVaccineTime;
    private TextView tvSelectOthterVaccine;

    private RecyclerView rvVaccine;
    private Button btnNotVaccine;
    private Button btnConfirmAndSave;

    /**
     * Rebuilt on every tap of the date row, so it holds only the latest picker.
     */
    private TimePickerView tpvVaccineDate;

    /**
     * Read from the "babyInfo" extra; its id is sent as registerId both when loading and when
     * confirming.
     */
    private Baby mBaby;

    private BaseQuickAdapter<Vaccine, BaseViewHolder> mAdapterVaccine;
    /**
     * Backing list handed to the adapter when a record arrives; it is cleared and refilled so each
     * new record replaces the old one.
     */
    private List<Vaccine> mShowVaccineList = new ArrayList<>();

    /**
     * Stays null until afterIsHasRecordToConfirm gets a non-null record, and confirmRecord is a
     * no-op while it is null.
     */
    private LastRecordEntity.LastRecord mLastRecord;

    /**
     * Builds the launch intent this screen reads in onInitialization, with the baby under
     * "babyInfo".
     */
    public static Intent getIntent(Context packageContext, Baby babyInfo) {
        Intent intent = new Intent(packageContext, ToConfirmRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("babyInfo", babyInfo);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent getIntent(Context packageContext, List<Vaccine> vaccineList) {
        Intent intent = new Intent(packageContext, ToConfirmRecordActivity.class);
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException at runtime if the passed list type does not implement
        // Serializable; ArrayList does.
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
        return R.layout.immunity_activity_to_confirm_record;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        // Must be present, because isHasRecordToConfirm and confirmRecord both call mBaby.getId().
        mBaby = (Baby) getIntent().getSerializableExtra("babyInfo");
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(ToConfirmRecordActivity.this, getResources().getString(R.string.immunity_to_be_confirmed_record), R.color.immunityColorFF000000))
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        // Order matters: initView finds rvVaccine and the buttons, initRecyclerView then attaches
        // the adapter, and only after that can enableSubmitButton read the adapter's data.
        initTipView();
        initView();
        initRecyclerView();

        isHasRecordToConfirm();
        // Evaluated once up front, so Confirm and save matches the current list and date before
        // the record arrives.
        enableSubmitButton();
    }


    /**
     * Requests the last record for this baby; the result comes back through
     * afterIsHasRecordToConfirm.
     */
    private void isHasRecordToConfirm() {
        Map<String, String> param = new HashMap<>();
        param.put("registerId", mBaby.getId());
        getPresenter().loadLastRecord(param);
    }

    private void initTipView() {
        rlytTip = (RelativeLayout) findViewById(R.id.rlyt_tip);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        tvTip.setText(R.string.immunity_to_be_confirmed_record_tip);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE rather than INVISIBLE, so the banner also gives up its layout space;
                // nothing on this screen shows it again.
                rlytTip.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        llytNextVaccinationTime = (LinearLayout) findViewById(R.id.llyt_next_vaccination_time);
        tvVaccineTime = (TextView) findViewById(R.id.tv_vaccine_time);
        tvSelectOthterVaccine = findViewById(R.id.tv_select_othter_vaccine);
        rvVaccine = (RecyclerView) findViewById(R.id.rv_vaccine);
        btnNotVaccine = (Button) findViewById(R.id.btn_not_vaccine);
        btnConfirmAndSave = (Button) findViewById(R.id.btn_confirm_and_save);

        llytNextVaccinationTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        tvSelectOthterVaccine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the currently checked vaccines and an empty string. Request code 2001 is
                // the one onActivityResult checks for.
                startActivityForResult(SelectVaccineActivity.getIntent(ToConfirmRecordActivity.this, mBaby, "", getCheckedVaccineList()), 2001);
            }
        });

        btnNotVaccine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRecord(false);
            }
        });

        btnConfirmAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRecord(true);
            }
        });
    }

    /**
     * Sends the user's answer for mLastRecord, which afterIsHasRecordToConfirm sets. userCheck is
     * "1" for confirm and save, "9" for not vaccinated. Nothing is sent while no record has come.
     */
    private void confirmRecord(boolean isConfirmed) {
        if (mLastRecord == null) { return; }
        Map<String, String> param = new HashMap<>();
        param.put("recordId", mLastRecord.getRecordId());
        param.put("registerId", mBaby.getId());
        if (isConfirmed) {
            param.put("userCheck", "1");
        } else {
            param.put("userCheck", "9");
        }
        // Both id lists are built from the same checked rows in adapter order, and planDate is
        // sent exactly as shown on screen.
        param.put("vaccineIds", joinVaccineIds());
        param.put("procedureIds", joinProcedureIds());
        param.put("planDate", tvVaccineTime.getText().toString());
        getPresenter().confirmRecord(param);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick that returns no intent leaves the list untouched.
        if (data == null) {
            return;
        }
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            List<Vaccine> vaccineList = (List<Vaccine>) data.getSerializableExtra("vaccineList");
            // Replaces the whole list with the returned vaccines and keeps their checked flags as
            // returned. The adapter no longer uses mShowVaccineList after this.
            mAdapterVaccine.setNewData(vaccineList);
            enableSubmitButton();
        }
    }

    private void initRecyclerView() {
        mAdapterVaccine = new BaseQuickAdapter<Vaccine, BaseViewHolder>(R.layout.immunity_item_vaccine) {
            @Override
            protected void convert(BaseViewHolder helper, Vaccine item) {
                helper.setText(R.id.tv_vaccine_name, item.getBzName());

                // Fee type "0" shows the green free badge and "1" the orange self-paying badge.
                // Any other value hides both the badge and the price.
                if (TextUtils.equals(item.getFeeType(), "0")) {
                    helper.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_green_2);
                    helper.setText(R.id.tv_free_or_self_paying, R.string.immunity_free);
                    helper.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFF32CA80));
                    if (!StringUtils2.isNullOrEmpty(item.getPrice())) {
                        // The price shows only when it is non-empty, with the unit string in
                        // front; for example price "120" is shown as the unit string followed by
                        // "120".
                        helper.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                        helper.setVisible(R.id.tv_price, true);
                    } else {
                        helper.setVisible(R.id.tv_price, false);
                    }
                } else if (TextUtils.equals(item.getFeeType(), "1")) {
                    helper.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_orange_2);
                    helper.setText(R.id.tv_free_or_self_paying, R.string.immunity_self_paying);
                    helper.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFFFFA200));
                    if (!StringUtils2.isNullOrEmpty(item.getPrice())) {
                        helper.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                        helper.setVisible(R.id.tv_price, true);
                    } else {
                        helper.setVisible(R.id.tv_price, false);
                    }
                } else {
                    helper.setVisible(R.id.tv_free_or_self_paying, false);
                    helper.setVisible(R.id.tv_price, false);
                }

                // Builds the dose line from current and total doses, and a null count becomes an
                // empty string. For example, current "2" and total "3" give the "no" string, then
                // "2", then the dose-total string, then "3" and the closing string.
                helper.setText(R.id.tv_dose_info, getResources().getString(R.string.immunity_no) + StringUtils2.nullToEmpty(item.getCurrentFormulation()) + getResources().getString(R.string.immunity_dose_total) + StringUtils2.nullToEmpty(item.getTotalFormulation()) + getResources().getString(R.string.immunity_dose_with_semicolon));

                if (item.isChecked()) {
                    helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_done);
                } else {
                    helper.setImageResource(R.id.iv_select, R.drawable.immunity_icon_undone);
                }

                // Routes taps on the select icon to the OnItemChildClickListener below instead of
                // to an item click.
                helper.addOnClickListener(R.id.iv_select);

                // The detail icon is always hidden on this screen.
                helper.getView(R.id.iv_vaccine_detail).setVisibility(View.GONE);
            }
        };

        mAdapterVaccine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_select) {
                    if (mAdapterVaccine.getData().get(position).isChecked()) {
                        mAdapterVaccine.getData().get(position).setChecked(false);
                        // A non-null payload lets RecyclerView's default item animator reuse the
                        // same holder instead of cross-fading the row.
                        mAdapterVaccine.notifyItemChanged(position, new Object());

                    } else {
                        mAdapterVaccine.getData().get(position).setChecked(true);
                        mAdapterVaccine.notifyItemChanged(position, new Object());
                    }
                    // A toggle can empty or fill the vaccine id list, so the button state is
                    // re-checked after every toggle.
                    ToConfirmRecordActivity.this.enableSubmitButton();
                }
            }
        });

        // One-dp dividers inset 58dp on the left and 0 on the right.
        rvVaccine.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5)
                .sizeResId(R.dimen.immunity_dp_1)
                .marginResId(R.dimen.immunity_dp_58, R.dimen.immunity_dp_0)
                .build());
        rvVaccine.setAdapter(mAdapterVaccine);
    }

    private void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1900);
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE), 0, 0, 0);
        // The picker opens on today's date.
        selectedDate.setTime(new Date());
        tpvVaccineDate = new TimePickerBuilder(ToConfirmRecordActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date replaces the shown planned date in DateHelper's format, and that
                // text is what confirmRecord sends as planDate.
                tvVaccineTime.setText(DateHelper.formatDate(date));
                enableSubmitButton();
            }
        }).setDate(selectedDate).build();
        tpvVaccineDate.show();
    }

    /**
     * Only Confirm and save is controlled here. It is enabled when the joined vaccine ids are
     * non-empty and a date is shown; the not-vaccinated button is left as it is.
     */
    private void enableSubmitButton() {
        if (!TextUtils.isEmpty(joinVaccineIds()) && !TextUtils.isEmpty(tvVaccineTime.getText().toString())) {
            btnConfirmAndSave.setEnabled(true);
        } else {
            btnConfirmAndSave.setEnabled(false);
        }
    }

    /**
     * Joins the BzId of every checked row with commas. A comma goes in before a row only if the
     * text so far is non-empty, and blank ids add nothing. Example: checked ids "a", blank, "c"
     * give "a,,c", while blank, "b" give just "b".
     */
    private String joinVaccineIds() {
        StringBuffer vaccineIds = new StringBuffer();
        for (int i = 0; i < mAdapterVaccine.getData().size(); i++) {
            if (mAdapterVaccine.getData().get(i).isChecked()) {
                if (!StringUtils2.isEmpty(vaccineIds)) {
                    vaccineIds.append(",");

                }
                if (!StringUtils2.isBlank(mAdapterVaccine.getData().get(i).getBzId())) {
                    vaccineIds.append(mAdapterVaccine.getData().get(i).getBzId());
                }
            }
        }
        return vaccineIds.toString();
    }


    /**
     * Same joining rule as joinVaccineIds, applied to each checked row's procedureId.
     */
    private String joinProcedureIds() {
        StringBuffer procedureIds = new StringBuffer();
        for (int i = 0; i < mAdapterVaccine.getData().size(); i++) {
            if (mAdapterVaccine.getData().get(i).isChecked()) {
                if (!StringUtils2.isEmpty(procedureIds)) {
                    procedureIds.append(",");

                }
                if (!StringUtils2.isBlank(mAdapterVaccine.getData().get(i).getProcedureId())) {
                    procedureIds.append(mAdapterVaccine.getData().get(i).getProcedureId());
                }
            }
        }
        return procedureIds.toString();
    }

    /**
     * Collects the checked Vaccine objects themselves into a new list, which is passed to the
     * vaccine selection screen.
     */
    private List<Vaccine> getCheckedVaccineList() {
        List<Vaccine> vaccineList = new ArrayList<>();
        for (int i = 0; i < mAdapterVaccine.getData().size(); i++) {
            if (mAdapterVaccine.getData().get(i).isChecked()) {
                vaccineList.add(mAdapterVaccine.getData().get(i));
            }
        }
        return vaccineList;
    }

    @Override
    public void afterIsHasRecordToConfirm(LastRecordEntity.LastRecord lastRecord) {
        // A null answer is ignored, so mLastRecord stays null and both answer buttons do nothing.
        if (lastRecord == null) {
            return;
        }
        mLastRecord = lastRecord;
        // The record is stored even when it has a blank id or no vaccines; in that case both
        // answer buttons are disabled here.
        if (StringUtils2.isBlank(lastRecord.getRecordId()) || lastRecord.getList() == null || lastRecord.getList().size() <= 0) {
            // 暂无记录
            // 提交按钮不可用
            btnNotVaccine.setEnabled(false);
            btnConfirmAndSave.setEnabled(false);
        }

        // Set before the null-list check, so the planned date shows even when the record has no
        // vaccines.
        tvVaccineTime.setText(lastRecord.getPlanDate());

        if (lastRecord.getList() == null) {
            return;
        }

        // Every vaccine of the record starts checked, so confirming without changes sends all of
        // them.
        for (int i = 0; i < lastRecord.getList().size(); i++) {
            lastRecord.getList().get(i).setChecked(true);
        }

        mShowVaccineList.clear();
        mShowVaccineList.addAll(lastRecord.getList());
        mAdapterVaccine.setNewData(mShowVaccineList);
        enableSubmitButton();
    }

    @Override
    public void afterConfirmRecordSuccess() {
        // Finishing removes this screen from the back stack, so going back from the certificate
        // does not return to an already confirmed record.
        startActivity(VaccinationCertificateV2Activity.getIntent(this, mBaby));
        finish();
    }
}
