/*
 * Screen where the user picks vaccines from two server-backed lists, a plan list and an optional
 * list, then continues to SelectTimeActivity with the choice. onInitialization reads the intent
 * extras, requests the hospital notice and both lists through the presenter, then binds the tip,
 * the two RecyclerViews and the submit button. The VaccineListView callbacks fill the adapters and
 * switch between the content scroll view and the shared no-data layout. Both adapters render rows
 * the same way and write enabled and checked state back into each Vaccine. joinVaccine reads that
 * state to decide whether submit is enabled and what is forwarded.
 */
package com.taltalio.plannedimmunity.activity;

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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.VaccineListPresenter;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.NoticeEntity;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.entity.VaccineEntity;
import com.taltalio.plannedimmunity.view.VaccineListView;
import com.taltalio.plannedimmunity.widget.SweetAlertDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择计划免疫疫苗
 */
public class SelectPlanVaccineActivity extends BaseActivity<VaccineListPresenter> implements VaccineListView {

    private RecyclerView rvPlanVaccine;

    private TextView tvPlanVaccine;

    private RecyclerView rvOptionalVaccine;

    private TextView tvOptionalVaccine;

    private Button btnSubmit;

    private NestedScrollView mScrollView;

    private LinearLayout llytNoData;

    private BaseQuickAdapter<Vaccine, BaseViewHolder> mAdapterPlanVaccine;

    private BaseQuickAdapter<Vaccine, BaseViewHolder> mAdapterOptionalVaccine;

    /**
     * Read from the "FUNCTION_TYPE_KEY" extra and only forwarded unchanged to SelectTimeActivity.
     */
    private String mFunctionType; // 功能类型

    /**
     * Optional filter; when StringUtils2.isEmpty says it is empty, the "monthAge" key is left out
     * of both list requests rather than sent blank.
     */
    private String mSelectedMonthAge;

    /**
     * Sent as the baby identifier in both list requests.
     */
    private String mBabyId;

    /**
     * Deserialized from the "babyInfo" extra and passed on in a Bundle under the same key when
     * moving to time selection.
     */
    private Baby mBaby;

    /**
     * Used in all three requests (notice, plan list, optional list) and forwarded on submit.
     */
    private String mHospitalId;

    private String mHospitalName;

    /**
     * This and mVaccinationTime2 are not read on this screen; they are only forwarded to
     * SelectTimeActivity.
     */
    private String mVaccinationTime;

    private String mVaccinationTime2;

    /**
     * Forwarded to SelectTimeActivity on submit.
     */
    private String mSchedId;

    private RelativeLayout rlytTip;
    private TextView tvTip;
    private ImageView ivClose;

    /**
     * Built once on first use; later notice calls reuse this instance, so only the first title and
     * content are ever set.
     */
    private SweetAlertDialog mHospitalNoticeDialog;

    /**
     * True after the plan list failed or came back empty; the no-data layout appears only when
     * this and isNoOptionalVaccine are both true.
     */
    private boolean isNoPlanVaccine = false;

    private boolean isNoOptionalVaccine = false;

    /**
     * Overwritten by each list response, so the later response wins for both adapters. Only the
     * exact value "off" hides the inventory label; any other value, null included, shows it.
     */
    private String mInventorySwitch = "on"; // 是否显示可用库存

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_select_plan_vaccine;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Light mode makes status bar icons dark so they stay visible on the white bar colour set
        // above.
        BarUtils.setStatusBarLightMode(this, true);
        // Must run before the requests below, which read mHospitalId, mBabyId and
        // mSelectedMonthAge from the extras it stores.
        initData();
        // Title bar with a back arrow that just finishes this activity; the title text comes from
        // a string resource.
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_select_vaccine), R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // The notice, if any, comes back through afterGetHospitalNotice and is shown as a dialog.
        getHospitalNotice();

        // Each request first clears its own empty flag, so a new load does not inherit an earlier
        // empty result.
        getPlanVaccineList();
        getOptionalVaccineList();
        // Views and adapters are bound after the requests are issued; the callbacks touch these
        // views and adapters.
        initTipView();
        initPlanVaccineView();
        initOptionalVaccineView();
        initSubmitButton();
    }

    /**
     * 获取医院公告
     */
    private void getHospitalNotice() {
        // The notice request carries only the hospital id.
        Map<String, String> params = new HashMap<>();
        params.put("hospitalId", mHospitalId);
        getPresenter().loadHospitalNotice(params);
    }

    /**
     * 获取计划疫苗列表
     */
    private void getPlanVaccineList() {
        // Reset so a stale "no plan vaccines" state cannot combine with the optional result to
        // show the no-data layout.
        isNoPlanVaccine = false;
        Map<String, String> params = new HashMap<>();
        params.put("hospitalId", mHospitalId);
        params.put("regitsteId", mBabyId);

        // Month age narrows the request only when present; otherwise the key is omitted entirely.
        if (!StringUtils2.isEmpty(mSelectedMonthAge)) {
            params.put("monthAge", mSelectedMonthAge);
        }
        getPresenter().loadPlanVaccines(params);
    }

    /**
     * 获取可选疫苗列表
     */
    private void getOptionalVaccineList() {
        // Same reset as for the plan list, for the optional side's flag.
        isNoOptionalVaccine = false;
        Map<String, String> params = new HashMap<>();
        params.put("hospitalId", mHospitalId);
        params.put("regitsteId", mBabyId);
        if (!StringUtils2.isEmpty(mSelectedMonthAge)) {
            params.put("monthAge", mSelectedMonthAge);
        }
        // Same parameters as the plan request, but routed to the preventive-vaccine load whose
        // result arrives in afterPreventiveVaccineList.
        getPresenter().loadPreventiveVaccines(params);
    }

    /**
     * 计划疫苗布局
     */
    private void initPlanVaccineView() {
        // The no-data layout and scroll view are shared by both lists; they are looked up only
        // here, so this method must run before any list callback uses them.
        llytNoData = (LinearLayout) findViewById(R.id.llyt_no_data);
        mScrollView = (NestedScrollView) findViewById(R.id.scroll_view);

        tvPlanVaccine = (TextView) findViewById(R.id.tv_plan_vaccine);

        rvPlanVaccine = (RecyclerView) findViewById(R.id.rv_plan_vaccine);
        // One-pixel-style divider between rows, inset on the left so it starts after the row's
        // leading icon area.
        rvPlanVaccine.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5)
                .sizeResId(R.dimen.immunity_dp_1)
                .marginResId(R.dimen.immunity_dp_58, R.dimen.immunity_dp_0)
                .build());
        // Row binding. Besides drawing, it writes enabled and checked back into the Vaccine, so an
        // item's selection state is only settled once its row has been bound.
        mAdapterPlanVaccine = new BaseQuickAdapter<Vaccine, BaseViewHolder>(R.layout.immunity_item_vaccine) {
            @Override
            protected void convert(BaseViewHolder holder, Vaccine item) {
                holder.setText(R.id.tv_vaccine_name, item.getBzName());

                // Fee type "0" gets the green free badge, "1" the orange self-paying badge, and
                // any other value hides both badge and price. Within the first two cases, price is
                // shown only when StringUtils2.isEmptyNumber rejects it.
                if (TextUtils.equals(item.getFeeType(), "0")) {
                    holder.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_green_2);
                    holder.setText(R.id.tv_free_or_self_paying, R.string.immunity_free);
                    holder.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFF32CA80));
                    if (!StringUtils2.isEmptyNumber(item.getPrice())) {
                        holder.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                        holder.setVisible(R.id.tv_price, true);
                    } else {
                        holder.setVisible(R.id.tv_price, false);
                    }
                } else if (TextUtils.equals(item.getFeeType(), "1")) {
                    holder.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_orange_2);
                    holder.setText(R.id.tv_free_or_self_paying, R.string.immunity_self_paying);
                    holder.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFFFFA200));
                    if (!StringUtils2.isEmptyNumber(item.getPrice())) {
                        holder.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                        holder.setVisible(R.id.tv_price, true);
                    } else {
                        holder.setVisible(R.id.tv_price, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_free_or_self_paying, false);
                    holder.setVisible(R.id.tv_price, false);
                }

                // Dose line is label + current dose + total label + total dose + suffix; both
                // counts pass through StringUtils2.nullToZero. For example, current "2" and total
                // "3" give the no-label, "2", the total label, "3", then the suffix.
                holder.setText(R.id.tv_dose_info, getResources().getString(R.string.immunity_no)
                        + StringUtils2.nullToZero(item.getCurrentFormulation())
                        + getResources().getString(R.string.immunity_dose_total)
                        + StringUtils2.nullToZero(item.getTotalFormulation())
                        + getResources().getString(R.string.immunity_dose_with_semicolon));

                // Usable inventory arrives as a string. Empty or non-numeric text counts as 0. For
                // example, "5" gives 5 and an enabled row, while "" or "abc" gives 0 and a
                // disabled row.
                int inventory;
                try {
                    if (!TextUtils.isEmpty(item.getUseableInventory())) {
                        inventory = Integer.valueOf(item.getUseableInventory());
                    } else {
                        inventory = 0;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    inventory = 0;
                }
                // In stock: normal colours, "inventory" label plus the raw count, item enabled,
                // and the select icon mirrors the current checked flag.
                if (inventory > 0) {
                    if (TextUtils.equals("off", mInventorySwitch)) {
                        holder.getView(R.id.tv_inventory).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tv_inventory).setVisibility(View.VISIBLE);
                    }

                    holder.setText(R.id.tv_inventory, getResources().getString(R.string.immunity_inventory) + item.getUseableInventory());

                    holder.setTextColor(R.id.tv_dose_info, getResources().getColor(R.color.immunityColorFF999999));
                    holder.setTextColor(R.id.tv_inventory, getResources().getColor(R.color.immunityColorFFEF8221));
                    holder.setTextColor(R.id.tv_vaccine_name, getResources().getColor(R.color.immunityColorFF333333));
                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.immunityColorFF333333));
                    item.setEnabled(true);

                    if (item.isChecked()) {
                        holder.setImageResource(R.id.iv_select, R.drawable.immunity_icon_done);
                    } else {
                        holder.setImageResource(R.id.iv_select, R.drawable.immunity_icon_undone);
                    }
                } else {
                    if (TextUtils.equals("off", mInventorySwitch)) {
                        holder.getView(R.id.tv_inventory).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tv_inventory).setVisibility(View.VISIBLE);
                    }

                    holder.setText(R.id.tv_inventory, getResources().getString(R.string.immunity_no_inventory));

                    holder.setTextColor(R.id.tv_dose_info, getResources().getColor(R.color.immunityColorFFCCCCCC));
                    holder.setTextColor(R.id.tv_inventory, getResources().getColor(R.color.immunityColorFFCCCCCC));

                    holder.setTextColor(R.id.tv_vaccine_name, getResources().getColor(R.color.immunityColorFFCCCCCC));

                    holder.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_grey_2);

                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.immunityColorFFCCCCCC));

                    item.setEnabled(false);
                    holder.setImageResource(R.id.iv_select, R.drawable.immunity_icon_undone);
                    item.setChecked(false);
                }

                // Only enabled rows register a click on the select icon, so out-of-stock rows
                // cannot be toggled; the detail icon is always clickable.
                if (item.isEnabled()) {
                    holder.addOnClickListener(R.id.iv_select);
                }
                holder.addOnClickListener(R.id.iv_vaccine_detail);
            }
        };


        // Toggles the tapped item's checked flag, then recomputes the submit button from all
        // checked items in both lists.
        mAdapterPlanVaccine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_select) {
                    if (mAdapterPlanVaccine.getData().get(position).isChecked()) {
                        mAdapterPlanVaccine.getData().get(position).setChecked(false);
                        // A non-null payload lets RecyclerView rebind the same holder in place
                        // instead of running a change cross-fade.
                        mAdapterPlanVaccine.notifyItemChanged(position, new Object());
                    } else {
                        mAdapterPlanVaccine.getData().get(position).setChecked(true);
                        mAdapterPlanVaccine.notifyItemChanged(position, new Object());
                    }

                    enableSubmitButton();
                } else if (view.getId() == R.id.iv_vaccine_detail) {
                    // Opens the detail screen for the tapped vaccine, passing its bzId as
                    // "vaccineId".
                    Intent intent = new Intent(SelectPlanVaccineActivity.this, VaccineDetailActivity.class);
                    intent.putExtra("vaccineId", mAdapterPlanVaccine.getData().get(position).getBzId());
                    startActivity(intent);
                }
            }
        });

        rvPlanVaccine.setAdapter(mAdapterPlanVaccine);
    }

    /**
     * 可选疫苗布局
     */
    private void initOptionalVaccineView() {
        // Mirrors initPlanVaccineView for the optional list; the difference in behaviour is that
        // these items are not pre-checked when loaded.
        tvOptionalVaccine = (TextView) findViewById(R.id.tv_optional_vaccine);

        rvOptionalVaccine = (RecyclerView) findViewById(R.id.rv_optional_vaccine);
        rvOptionalVaccine.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.immunityColorFFF5F5F5)
                .sizeResId(R.dimen.immunity_dp_1)
                .marginResId(R.dimen.immunity_dp_58, R.dimen.immunity_dp_0)
                .build());
        // Row binding identical to the plan adapter's convert, including the write-back of enabled
        // and checked; keep both in step when changing row rendering.
        mAdapterOptionalVaccine = new BaseQuickAdapter<Vaccine, BaseViewHolder>(R.layout.immunity_item_vaccine) {
            @Override
            protected void convert(BaseViewHolder holder, Vaccine item) {
                holder.setText(R.id.tv_vaccine_name, item.getBzName());

                if (TextUtils.equals(item.getFeeType(), "0")) {
                    holder.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_green_2);
                    holder.setText(R.id.tv_free_or_self_paying, R.string.immunity_free);
                    holder.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFF32CA80));
                    if (!StringUtils2.isEmptyNumber(item.getPrice())) {
                        holder.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                        holder.setVisible(R.id.tv_price, true);
                    } else {
                        holder.setVisible(R.id.tv_price, false);
                    }
                } else if (TextUtils.equals(item.getFeeType(), "1")) {
                    holder.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_orange_2);
                    holder.setText(R.id.tv_free_or_self_paying, R.string.immunity_self_paying);
                    holder.setTextColor(R.id.tv_free_or_self_paying, getResources().getColor(R.color.immunityColorFFFFA200));
                    if (!StringUtils2.isEmptyNumber(item.getPrice())) {
                        holder.setText(R.id.tv_price, getResources().getString(R.string.immunity_yuan_unit) + item.getPrice());
                        holder.setVisible(R.id.tv_price, true);
                    } else {
                        holder.setVisible(R.id.tv_price, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_free_or_self_paying, false);
                    holder.setVisible(R.id.tv_price, false);
                }

                holder.setText(R.id.tv_dose_info, getResources().getString(R.string.immunity_no)
                        + StringUtils2.nullToZero(item.getCurrentFormulation())
                        + getResources().getString(R.string.immunity_dose_total)
                        + StringUtils2.nullToZero(item.getTotalFormulation())
                        + getResources().getString(R.string.immunity_dose_with_semicolon));

                int inventory;
                try {
                    if (!TextUtils.isEmpty(item.getUseableInventory())) {
                        inventory = Integer.valueOf(item.getUseableInventory());
                    } else {
                        inventory = 0;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    inventory = 0;
                }
                if (inventory > 0) {
                    if (TextUtils.equals("off", mInventorySwitch)) {
                        holder.getView(R.id.tv_inventory).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tv_inventory).setVisibility(View.VISIBLE);
                    }

                    holder.setText(R.id.tv_inventory, getResources().getString(R.string.immunity_inventory) + item.getUseableInventory());

                    holder.setTextColor(R.id.tv_dose_info, getResources().getColor(R.color.immunityColorFF999999));
                    holder.setTextColor(R.id.tv_inventory, getResources().getColor(R.color.immunityColorFFEF8221));
                    holder.setTextColor(R.id.tv_vaccine_name, getResources().getColor(R.color.immunityColorFF333333));
                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.immunityColorFF333333));
                    item.setEnabled(true);

                    if (item.isChecked()) {
                        holder.setImageResource(R.id.iv_select, R.drawable.immunity_icon_done);
                    } else {
                        holder.setImageResource(R.id.iv_select, R.drawable.immunity_icon_undone);
                    }
                } else {
                    if (TextUtils.equals("off", mInventorySwitch)) {
                        holder.getView(R.id.tv_inventory).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tv_inventory).setVisibility(View.VISIBLE);
                    }

                    holder.setText(R.id.tv_inventory, getResources().getString(R.string.immunity_no_inventory));

                    holder.setTextColor(R.id.tv_dose_info, getResources().getColor(R.color.immunityColorFFCCCCCC));
                    holder.setTextColor(R.id.tv_inventory, getResources().getColor(R.color.immunityColorFFCCCCCC));

                    holder.setTextColor(R.id.tv_vaccine_name, getResources().getColor(R.color.immunityColorFFCCCCCC));

                    holder.getView(R.id.tv_free_or_self_paying).setBackgroundResource(R.drawable.immunity_bg_grey_2);

                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.immunityColorFFCCCCCC));

                    item.setEnabled(false);
                    holder.setImageResource(R.id.iv_select, R.drawable.immunity_icon_undone);
                    item.setChecked(false);
                }

                if (item.isEnabled()) {
                    holder.addOnClickListener(R.id.iv_select);
                }
                holder.addOnClickListener(R.id.iv_vaccine_detail);
            }
        };


        // Same toggle-and-recount handling as the plan list's listener, applied to the optional
        // adapter.
        mAdapterOptionalVaccine.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_select) {
                    if (mAdapterOptionalVaccine.getData().get(position).isChecked()) {
                        mAdapterOptionalVaccine.getData().get(position).setChecked(false);
                        mAdapterOptionalVaccine.notifyItemChanged(position, new Object());
                    } else {
                        mAdapterOptionalVaccine.getData().get(position).setChecked(true);
                        mAdapterOptionalVaccine.notifyItemChanged(position, new Object());
                    }

                    enableSubmitButton();
                } else if (view.getId() == R.id.iv_vaccine_detail) {
                    Intent intent = new Intent(SelectPlanVaccineActivity.this, VaccineDetailActivity.class);
                    intent.putExtra("vaccineId", mAdapterOptionalVaccine.getData().get(position).getBzId());
                    startActivity(intent);
                }
            }
        });

        rvOptionalVaccine.setAdapter(mAdapterOptionalVaccine);
    }

    /**
     * 控制提交按钮的开关状态
     */
    private void enableSubmitButton() {
        // Builds the joined id and name strings only to test whether any item is checked. For
        // example, with nothing checked the id string is "" and the button is disabled.
        StringBuffer vaccineIdList = new StringBuffer("");
        StringBuffer vaccineNameList = new StringBuffer("");
        joinVaccine(vaccineIdList, vaccineNameList);

        if (TextUtils.isEmpty(vaccineIdList)) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * 延迟100毫秒后执行
     */
    private void enableSubmitButtonAfterDelayed() {
        // Counting after a short delay, rather than at once, lets the RecyclerView bind the new
        // rows first. Binding is where out-of-stock items get their checked flag cleared, so the
        // count then reflects that.
        rvPlanVaccine.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableSubmitButton();
            }
        }, 100);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Any extra the caller did not supply is left null; the list requests then carry null for
        // those keys.
        mFunctionType = getIntent().getStringExtra("FUNCTION_TYPE_KEY");
        mSelectedMonthAge = getIntent().getStringExtra("selectedMonthAge");
        mBabyId = getIntent().getStringExtra("babyId");
        mBaby = (Baby) getIntent().getSerializableExtra("babyInfo");
        mHospitalId = getIntent().getStringExtra("hospitalId");
        mHospitalName = getIntent().getStringExtra("hospitalName");
        mVaccinationTime = getIntent().getStringExtra("vaccinationTime");
        mVaccinationTime2 = getIntent().getStringExtra("vaccinationTime2");
        mSchedId = getIntent().getStringExtra("schedId");
    }

    /**
     * 提示语组件
     */
    private void initTipView() {
        rlytTip = (RelativeLayout) findViewById(R.id.rlyt_tip);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        // The close icon only hides the tip view; nothing here records the dismissal, so the tip
        // returns when the screen is recreated.
        tvTip.setText(R.string.immunity_select_vaccine_tip);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlytTip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 下一步按钮
     */
    private void initSubmitButton() {
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        // The selection is checked again on click as well, even though enableSubmitButton normally
        // keeps the button disabled when nothing is checked.
        btnSubmit.setText(R.string.immunity_next_step);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fresh empty buffers are required because joinVaccine adds separators whenever a
                // buffer is already non-empty.
                StringBuffer vaccineIdList = new StringBuffer("");
                StringBuffer vaccineNameList = new StringBuffer("");
                joinVaccine(vaccineIdList, vaccineNameList);
                if (TextUtils.isEmpty(vaccineIdList)) {
                    ToastUtils.showShort(R.string.immunity_please_select_vaccine);
                    return;
                }

                // Carries the context extras forward together with the joined selection strings
                // built just above.
                Intent intent = new Intent(SelectPlanVaccineActivity.this, SelectTimeActivity.class);
                intent.putExtra("FUNCTION_TYPE_KEY", mFunctionType);
                intent.putExtra("hospitalId", mHospitalId);
                intent.putExtra("hospitalName", mHospitalName);
                intent.putExtra("vaccinationTime", mVaccinationTime);
                intent.putExtra("vaccinationTime2", mVaccinationTime2);
                intent.putExtra("vaccineIdList", vaccineIdList.toString());
                intent.putExtra("vaccineNameList", vaccineNameList.toString());
                intent.putExtra("schedId", mSchedId);

                // The baby object goes in a separate Bundle merged via putExtras, under the same
                // "babyInfo" key initData reads.
                Bundle bundle = new Bundle();
                bundle.putSerializable("babyInfo", mBaby);
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });
    }

    /**
     * 拼接疫苗id和名称
     */
    private void joinVaccine(StringBuffer vaccineIdList, StringBuffer vaccineNameList) {
        // Appends into the caller's buffers, plan items first, then optional items. Ids are joined
        // with "," and names with a newline, each name followed by its fee label in parentheses
        // when the fee type is "0" or "1". For example, checked plan item A (id 11, fee "0") and
        // optional item B (id 22, fee "1") give "11,22" and "A(free label)\nB(self-paying label)".
        for (int i = 0; i < mAdapterPlanVaccine.getData().size(); i++) {
            if (mAdapterPlanVaccine.getData().get(i).isChecked()) {
                if (!TextUtils.isEmpty(vaccineIdList)) {
                    vaccineIdList.append(",");
                }
                vaccineIdList.append(mAdapterPlanVaccine.getData().get(i).getBzId());

                if (!TextUtils.isEmpty(vaccineNameList)) {
                    vaccineNameList.append("\n");
                }
                if (TextUtils.equals("0", mAdapterPlanVaccine.getData().get(i).getFeeType())) {
                    vaccineNameList.append(mAdapterPlanVaccine.getData().get(i).getBzName() + "(" + getResources().getString(R.string.immunity_free) + ")");
                } else if (TextUtils.equals("1", mAdapterPlanVaccine.getData().get(i).getFeeType())) {
                    vaccineNameList.append(mAdapterPlanVaccine.getData().get(i).getBzName() + "(" + getResources().getString(R.string.immunity_self_paying) + ")");
                } else {
                    vaccineNameList.append(mAdapterPlanVaccine.getData().get(i).getBzName());
                }
            }
        }

        // Continues into the same buffers, so the separator check links the last plan item to the
        // first optional item.
        for (int i = 0; i < mAdapterOptionalVaccine.getData().size(); i++) {
            if (mAdapterOptionalVaccine.getData().get(i).isChecked()) {
                if (!TextUtils.isEmpty(vaccineIdList)) {
                    vaccineIdList.append(",");
                }
                vaccineIdList.append(mAdapterOptionalVaccine.getData().get(i).getBzId());
                if (!TextUtils.isEmpty(vaccineNameList)) {
                    vaccineNameList.append("\n");
                }
                if (TextUtils.equals("0", mAdapterOptionalVaccine.getData().get(i).getFeeType())) {
                    vaccineNameList.append(mAdapterOptionalVaccine.getData().get(i).getBzName() + "(" + getResources().getString(R.string.immunity_free) + ")");
                } else if (TextUtils.equals("1", mAdapterOptionalVaccine.getData().get(i).getFeeType())) {
                    vaccineNameList.append(mAdapterOptionalVaccine.getData().get(i).getBzName() + "(" + getResources().getString(R.string.immunity_self_paying) + ")");
                } else {
                    vaccineNameList.append(mAdapterOptionalVaccine.getData().get(i).getBzName());
                }
            }
        }
    }

    @Override
    public void afterPlanVaccineList(VaccineEntity.Param entity) {
        // A null response takes the same path as an empty list.
        if (entity == null) {
            afterPlanVaccineListError();
            return;
        }

        // Taken before the empty check, so even an empty response updates the switch for both
        // adapters.
        mInventorySwitch = entity.getInventorySwitch();

        List<Vaccine> vaccineList = entity.getPlanList();
        // An empty or missing plan list is treated as the error case.
        if (vaccineList == null || vaccineList.size() == 0) {
            afterPlanVaccineListError();
            return;
        }

        isNoPlanVaccine = false;

        // Any non-empty list brings back the content view, even if the other list earlier showed
        // the no-data layout.
        llytNoData.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        tvPlanVaccine.setVisibility(View.VISIBLE);
        // Every plan vaccine starts selected; out-of-stock ones lose the check when their rows are
        // bound.
        for (int i = 0; i < vaccineList.size(); i++) {
            vaccineList.get(i).setChecked(true);
        }
        mAdapterPlanVaccine.setNewData(vaccineList);

        enableSubmitButtonAfterDelayed();
    }

    /**
     * Marks the plan side empty. The no-data layout waits for the optional side to be empty too:
     * that flag is cleared when the request is sent, so a plan failure arriving first does not
     * show it alone.
     */
    @Override
    public void afterPlanVaccineListError() {
        isNoPlanVaccine = true;

        if (isNoPlanVaccine && isNoOptionalVaccine) {
            llytNoData.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }

        // An empty list replaces any rows from an earlier load, so no stale checked items remain
        // for joinVaccine.
        mAdapterPlanVaccine.setNewData(new ArrayList<Vaccine>());
        enableSubmitButtonAfterDelayed();
    }

    @Override
    public void setNoPlanVaccine(boolean isNoPlanVaccine) {
        this.isNoPlanVaccine = isNoPlanVaccine;
    }

    @Override
    public void afterPreventiveVaccineList(VaccineEntity.Param entity) {
        if (entity == null) {
            afterPreventiveVaccineListError();
            return;
        }

        mInventorySwitch = entity.getInventorySwitch();

        List<Vaccine> vaccineList = entity.getPreventiveList();
        if (vaccineList == null || vaccineList.size() == 0) {
            afterPreventiveVaccineListError();
            return;
        }

        isNoOptionalVaccine = false;

        llytNoData.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        tvOptionalVaccine.setVisibility(View.VISIBLE);

        // Optional vaccines start unchecked unless a Vaccine object already carries a checked
        // flag.
        mAdapterOptionalVaccine.setNewData(vaccineList);

        enableSubmitButtonAfterDelayed();
    }

    @Override
    public void afterPreventiveVaccineListError() {
        isNoOptionalVaccine = true;

        if (isNoPlanVaccine && isNoOptionalVaccine) {
            llytNoData.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }

        mAdapterOptionalVaccine.setNewData(new ArrayList<Vaccine>());
        enableSubmitButtonAfterDelayed();
    }

    @Override
    public void setNoOptionalVaccine(boolean isNoOptionalVaccine) {
        this.isNoOptionalVaccine = isNoOptionalVaccine;
    }

    @Override
    public void afterGetHospitalNotice(NoticeEntity.Notice item) {
        if (item == null) {
            return;
        }

        showHospitalNoticeDialog(item.getTitle(), item.getContent());
    }

    private void showHospitalNoticeDialog(String title, String content) {
        // Empty content or title falls back to resource strings. The dialog is built only on the
        // first call, so later calls reuse the existing text.
        if (mHospitalNoticeDialog == null) {
            mHospitalNoticeDialog = new SweetAlertDialog.Builder(this)
                    .setContentText(StringUtils2.isEmpty(content) ? getResources().getString(R.string.immunity_no_notice) : content)
                    .setContentTextTypeface(Typeface.DEFAULT_BOLD)
                    .setConfirmText(getResources().getString(R.string.immunity_i_know))
                    .build();
            mHospitalNoticeDialog.setTitleText(StringUtils2.isEmpty(title) ? getResources().getString(R.string.immunity_hospital_notice) : title);
        }

        // Prevents calling show again on a dialog that is already on screen.
        if (!mHospitalNoticeDialog.isShowing()) {
            mHospitalNoticeDialog.show();
        }
    }
}
